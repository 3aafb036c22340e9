/*
 * Runs the VIP screen: a banner of three fixed images, a horizontal row of indicator dots that
 * follows the banner page, and a subscribe button that starts a billing flow for the first known
 * product. setupActivityComponent builds the indicator list, the layout manager and the adapter.
 * initData attaches them to the views that VIPActivity_ViewBinding filled. onViewClicked handles
 * both back and subscribe. A completed purchase is logged with PurchaseTracker and posted on the
 * EventBus as an OrderRequest for the stored user_id.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.SPStaticUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.valtabex.lite.R;
import com.valtabex.lite.main.app.manager.ProductManager;
import com.valtabex.lite.main.app.order.OrderRequest;
import com.valtabex.lite.main.mvp.model.entity.IndicatorEntity;
import com.valtabex.lite.main.mvp.model.entity.Product;
import com.valtabex.lite.main.mvp.ui.adapter.IndicatorListAdapter;
import com.valtabex.lite.main.mvp.ui.loader.BannerGlideImageLoader;
import com.valtabex.lite.main.mvp.ui.widget.purchase.PurchaseTracker;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

public class VIPActivity extends BaseV2Activity<IPresenter> {

  /**
   * One indicator entry is created per image, so adding an image here also adds a dot.
   */
  private static final List<Integer> IMAGES =
      Arrays.asList(R.drawable.vip_banner_1, R.drawable.vip_banner_2, R.drawable.vip_banner_3);
  Banner banner;
  RecyclerView indicatorView;
  RecyclerView.LayoutManager layoutManager;
  IndicatorListAdapter adapter;
  List<IndicatorEntity> indicatorList;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    List<IndicatorEntity> indicators = new ArrayList<>();
    // Only index 0 starts selected; with three images the flags are true, false, false.
    for (int i = 0; i < IMAGES.size(); i++) {
      indicators.add(new IndicatorEntity(i == 0));
    }
    VIPActivityMembersInjector.injectLayoutManager(this,
        new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    VIPActivityMembersInjector.injectIndicators(this, indicators);
    VIPActivityMembersInjector.injectAdapter(this, new IndicatorListAdapter(indicators));
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_vip;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // layoutManager and adapter must already be set by setupActivityComponent, and banner and
    // indicatorView by the binding, before this runs.
    indicatorView.setLayoutManager(layoutManager);
    indicatorView.setAdapter(adapter);
    banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // Exactly one flag ends up true. For example, selecting page 1 of three turns the flags
        // into false, true, false. The adapter then rebinds every row so each dot is recolored.
        for (int i = 0; i < indicatorList.size(); i++) {
          indicatorList.get(i).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
      }
    });
    banner.setImageLoader(new BannerGlideImageLoader()).setImages(IMAGES).start();
  }

  public void onViewClicked(View view) {
    if (view.getId() == R.id.vip_back) {
      killMyself();
      return;
    }
    // An empty product list skips the billing flow and is treated like a purchase that was not
    // completed.
    List<Product> products = ProductManager.Companion.getInstance().getProducts();
    Purchase purchase = products.isEmpty() ? null
        : BillingClient.launchBillingFlow(this, products.get(0).getProduct_id());
    // A null purchase shows the message and returns before anything is logged or ordered.
    if (purchase == null) {
      showMessage(getString(R.string.purchase_not_completed));
      return;
    }
    PurchaseTracker.getInstance().logPurchase(purchase);
    EventBus.getDefault().post(new OrderRequest(SPStaticUtils.getInt("user_id"), purchase.e(), purchase.a()));
  }
}
