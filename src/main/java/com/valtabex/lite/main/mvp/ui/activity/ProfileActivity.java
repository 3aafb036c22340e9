/*
 * Shows the profile screen and routes its taps: the follows and VIP entries open their own
 * screens, while logout and any other bound view close this screen. Taps reach onViewClicked
 * through the listeners that ProfileActivity_ViewBinding installs.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.valtabex.lite.R;
import com.valtabex.lite.main.app.utils.LoginUtils;

public class ProfileActivity extends BaseV2Activity<IPresenter> {

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_profile;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
  }

  /**
   * Logout has no break, so after logging out it falls into default and closes the screen. The
   * back view has no case of its own, so it only closes the screen.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.profile_follows:
        launchActivity(new Intent(this, FollowActivity.class).putExtra("follow_type", 1));
        break;
      case R.id.profile_vip:
        launchActivity(new Intent(this, VIPActivity.class));
        break;
      case R.id.profile_logout:
        LoginUtils.logout();
      default:
        killMyself();
    }
  }
}
