/*
 * Fills VIPActivity's banner and indicatorView fields from the inflated layout and wires the back
 * and subscribe views to its onViewClicked; unbind reverses all of this. All four views are
 * required, so a layout missing any of them fails at binding time.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.lite.R;
import com.youth.banner.Banner;

public class VIPActivity_ViewBinding implements Unbinder {

  private VIPActivity target;
  private View back;
  private View subscribe;

  @UiThread
  public VIPActivity_ViewBinding(VIPActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.vip_banner, "field 'banner'", Banner.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.vip_indicators,
        "field 'indicatorView'", RecyclerView.class);
    back = Utils.findRequiredView(source, R.id.vip_back, "method 'onViewClicked'");
    back.setOnClickListener(new VIPBackClickListener(this, target));
    subscribe = Utils.findRequiredView(source, R.id.vip_subscribe, "method 'onViewClicked'");
    subscribe.setOnClickListener(new VIPSubscribeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because this.target is cleared before the activity's fields are nulled
    // through it. Clearing it first also makes a repeated unbind throw.
    VIPActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.banner = null;
    target.indicatorView = null;
    back.setOnClickListener(null);
    back = null;
    subscribe.setOnClickListener(null);
    subscribe = null;
  }
}
