/*
 * Hand-built wiring for the home screen: the builder collects the AppComponent and view, and
 * inject creates a HomePresenter with a Retrofit Api service and stores it in the activity's
 * mPresenter.
 */
package com.valtabex.lite.main.di.component;

import com.jess.arms.di.component.AppComponent;
import com.valtabex.lite.main.contract.view.HomeView;
import com.valtabex.lite.main.mvp.model.api.Api;
import com.valtabex.lite.main.mvp.presenter.HomePresenter;
import com.valtabex.lite.main.mvp.ui.activity.BaseV2Activity;
import com.valtabex.lite.main.mvp.ui.activity.HomeActivity;

public final class DaggerHomeComponent {
  private AppComponent appComponent;
  private HomeView view;

  public static DaggerHomeComponent builder() {
    return new DaggerHomeComponent();
  }

  public DaggerHomeComponent appComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    return this;
  }

  public DaggerHomeComponent view(HomeView view) {
    this.view = view;
    return this;
  }

  /**
   * Returns the same object, so appComponent and view must be set before inject; a missing
   * appComponent makes inject throw.
   */
  public DaggerHomeComponent build() {
    return this;
  }

  public void inject(HomeActivity activity) {
    BaseV2Activity.injectMPresenter(activity,
        new HomePresenter(appComponent.obtainRetrofitService(Api.class), view));
  }
}
