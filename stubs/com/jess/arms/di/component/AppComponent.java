package com.jess.arms.di.component;

import android.app.Application;

/** Stand-in for MVPArms' app-wide component: the application and its Retrofit services. */
public interface AppComponent {
  Application application();

  <T> T obtainRetrofitService(Class<T> service);
}
