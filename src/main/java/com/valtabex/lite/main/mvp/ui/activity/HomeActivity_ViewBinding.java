/*
 * Binds HomeActivity's pager and tab bar by finding them by id in the given root view and casting
 * them to their field types; a missing or mistyped view makes the lookup throw with the field name
 * in its message. unbind clears both fields and refuses a second call.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.lite.R;
import com.valtabex.lite.main.mvp.ui.widget.xtablayout.XTabLayout;

public class HomeActivity_ViewBinding implements Unbinder {

  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.viewPager = Utils
        .findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xtab_home, "field 'xTabLayout'",
        XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewPager = null;
    target.xTabLayout = null;
  }
}
