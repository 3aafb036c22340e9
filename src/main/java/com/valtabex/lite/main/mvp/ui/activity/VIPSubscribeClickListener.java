/*
 * Carries a tap on the subscribe view to VIPActivity, whose handler may start a billing flow.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarded to VIPActivity.onViewClicked. The binding is stored but never read.
 */
class VIPSubscribeClickListener extends DebouncingOnClickListener {

  final VIPActivity_ViewBinding binding;
  final VIPActivity activity;

  VIPSubscribeClickListener(VIPActivity_ViewBinding binding,
      VIPActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {

    // Taps that arrive before the debouncing base re-enables clicks never reach this call, so they
    // cannot start a second billing flow.
    activity.onViewClicked(view);
  }
}
