package com.jess.arms.di.component;

/** Stand-in for MVPArms' app component. */
public interface AppComponent {
  <T> T obtainRetrofitService(Class<T> service);
}
