/*
 * Sets up process-wide services when the app starts: utility and logging initialisation, a
 * greenDAO session over a local SQLite database, and a Retrofit client whose API interfaces are
 * handed out through obtainRetrofitService. Activities reach Retrofit by casting the Application
 * to AppComponent, and DAO users go through the static getDaoSession, so neither works before
 * onCreate has run.
 */
package com.valtabex.lite.main.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.di.component.AppComponent;
import com.valtabex.lite.R;
import com.valtabex.lite.main.app.greendao.DaoSession;
import com.valtabex.lite.main.app.greendao.TextMessageEntityDao;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class ValtabexApplication extends Application implements AppComponent {

  private static DaoSession daoSession;
  private Retrofit retrofit;

  @Override
  public void onCreate() {
    super.onCreate();
    Utils.init(this);
    Timber.plant(new Timber.DebugTree());
    daoSession = new DaoSession(new DatabaseOpenHelper(this, "valtabex.db", 1) {
      @Override
      public void onCreate(Database db) {
        // Runs only when the database file is first created; false means no IF NOT EXISTS clause
        // is added.
        TextMessageEntityDao.createTable(db, false);
      }
    }.getWritableDb());
    // Calls made through these services default to the io scheduler, so subscribers must switch to
    // the main thread before touching views.
    retrofit = new Retrofit.Builder().baseUrl(getString(R.string.base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build();
  }

  public static DaoSession getDaoSession() {
    return daoSession;
  }

  @Override
  public <T> T obtainRetrofitService(Class<T> service) {
    return retrofit.create(service);
  }
}
