/*
 * Drives the home screen: initialize registers on the EventBus and fetches the update check and
 * product list, onLoggedIn logs into RTM with the stored user id, refresh loads notifications, and
 * OrderRequest objects posted on the bus are submitted. initialize must run before bus posts can
 * reach submitOrder, and onDestroy unregisters and disposes every request.
 */
package com.valtabex.lite.main.mvp.presenter;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.jess.arms.mvp.IPresenter;
import com.valtabex.lite.main.app.call.rtm.RtmManager;
import com.valtabex.lite.main.app.manager.ProductManager;
import com.valtabex.lite.main.app.order.OrderRequest;
import com.valtabex.lite.main.contract.view.HomeView;
import com.valtabex.lite.main.mvp.model.api.Api;

import io.reactivex.disposables.CompositeDisposable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomePresenter implements IPresenter {
  private final Api api;
  private final HomeView view;
  private final CompositeDisposable disposables = new CompositeDisposable();

  public HomePresenter(Api api, HomeView view) {
    this.api = api;
    this.view = view;
  }

  public void initialize() {
    EventBus.getDefault().register(this);
    disposables.add(api.checkUpdate(AppUtils.getAppVersionCode())
        .observeOn(mainThread())
        .subscribe(view::showUpdateDialog, Throwable::printStackTrace));
    disposables.add(api.getProducts().observeOn(mainThread())
        .subscribe(ProductManager.Companion.getInstance()::setProducts, Throwable::printStackTrace));
  }

  public void onLoggedIn() {
    // RTM login takes the stored int user id as a string; the view's listeners are set after the
    // login call.
    RtmManager.getInstance().login(String.valueOf(SPStaticUtils.getInt("user_id")));
    view.setRtmEventListener();
  }

  public void refresh() {
    disposables.add(api.getNotifications(SPStaticUtils.getInt("user_id"))
        .observeOn(mainThread())
        .subscribe(view::onNotificationLoaded, Throwable::printStackTrace));
  }

  @Subscriber
  public void submitOrder(OrderRequest orderRequest) {
    disposables.add(api.submitOrder(orderRequest).observeOn(mainThread())
        .subscribe(confirmed -> { }, error -> view.showOrderFailedDialog(orderRequest)));
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    disposables.clear();
  }
}
