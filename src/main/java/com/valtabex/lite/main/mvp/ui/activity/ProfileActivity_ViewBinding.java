/*
 * Binds the four profile views to click listeners that all call ProfileActivity.onViewClicked, and
 * detaches them again on unbind. Each of the four views must exist in the layout passed as source,
 * or binding fails.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.lite.R;

public class ProfileActivity_ViewBinding implements Unbinder {

  private ProfileActivity target;
  private View[] views;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // Array order matters: indexes 0 to 3 are back, follows, vip and logout, and they must match
    // the listener set on each entry below.
    views = new View[] {
        Utils.findRequiredView(source, R.id.profile_back, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.profile_follows, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.profile_vip, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.profile_logout, "method 'onViewClicked'")};
    views[0].setOnClickListener(new ProfileBackClickListener(this, target));
    views[1].setOnClickListener(new ProfileFollowsClickListener(this, target));
    views[2].setOnClickListener(new ProfileVipClickListener(this, target));
    views[3].setOnClickListener(new ProfileLogoutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw, instead of reaching the loop after views
    // has already been set to null.
    target = null;

    for (View view : views) {
      view.setOnClickListener(null);
    }
    views = null;
  }
}
