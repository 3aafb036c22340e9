/*
 * Base activity that fixes the startup order for subclasses: build dependencies, set the layout,
 * bind views, then load data; on destroy it unbinds views and tears down the presenter. It also
 * implements IView, showing messages as toasts and handling killMyself with finish.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.valtabex.lite.main.app.utils.ToastHelper;

public abstract class BaseV2Activity<P extends IPresenter> extends AppCompatActivity implements IView {

  protected final String TAG = getClass().getSimpleName();
  protected P mPresenter;
  private Unbinder unbinder;

  /**
   * Lets code outside the subclass, such as DaggerHomeComponent, assign the protected presenter.
   */
  public static <P extends IPresenter> void injectMPresenter(BaseV2Activity<P> instance, P presenter) {
    instance.mPresenter = presenter;
  }

  protected int getTitleBarLayoutId() {
    return 0;
  }

  public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

  public abstract int initView(@Nullable Bundle savedInstanceState);

  public abstract void initData(@Nullable Bundle savedInstanceState);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Relies on the Application implementing AppComponent; setup runs first so the presenter
    // exists before initData uses it.
    setupActivityComponent((AppComponent) getApplication());
    setContentView(initView(savedInstanceState));
    // Binding must follow setContentView, or the views to bind would not exist yet.
    unbinder = ButterKnife.bind(this);
    initData(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
    // Covers subclasses that never set a presenter.
    if (mPresenter != null) {
      mPresenter.onDestroy();
    }
  }

  @Override
  public void showMessage(@NonNull String message) {
    ToastHelper.showMessage(this, message);
  }

  @Override
  public void killMyself() {
    finish();
  }
}
