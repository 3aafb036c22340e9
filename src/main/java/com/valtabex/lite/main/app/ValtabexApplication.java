package com.valtabex.lite.main.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.di.component.AppComponent;
import com.valtabex.lite.R;
import com.valtabex.lite.main.app.greendao.DaoMaster;
import com.valtabex.lite.main.app.greendao.DaoSession;

import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ValtabexApplication extends Application implements AppComponent {

  private static DaoSession daoSession;
  private Retrofit retrofit;

  @Override
  public void onCreate() {
    super.onCreate();
    Utils.init(this);
    daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "valtabex.db").getWritableDb())
        .newSession();
    retrofit = new Retrofit.Builder().baseUrl(getString(R.string.base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build();
  }

  public static DaoSession getDaoSession() {
    return daoSession;
  }

  @Override
  public Application application() {
    return this;
  }

  @Override
  public <T> T obtainRetrofitService(Class<T> service) {
    return retrofit.create(service);
  }
}
