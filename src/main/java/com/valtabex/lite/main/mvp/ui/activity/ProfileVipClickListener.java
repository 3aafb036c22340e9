/*
 * Carries a tap on the VIP entry to the profile screen, with repeat taps filtered by butterknife's
 * debouncing base.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards the view to ProfileActivity.onViewClicked. The stored binding is
 * not read here.
 */
class ProfileVipClickListener extends DebouncingOnClickListener {

  final ProfileActivity_ViewBinding binding;
  final ProfileActivity activity;

  ProfileVipClickListener(ProfileActivity_ViewBinding binding,
      ProfileActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {

    // onViewClicked matches profile_vip and starts VIPActivity.
    activity.onViewClicked(view);
  }
}
