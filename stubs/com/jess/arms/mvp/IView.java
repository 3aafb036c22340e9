/*
 * Declares the view callbacks a presenter calls; showing and hiding loading do nothing by default.
 */
package com.jess.arms.mvp;

import android.content.Intent;

import com.jess.arms.utils.ArmsUtils;

/** Stand-in for MVPArms' view contract. */
public interface IView {
  default void showLoading() {}

  default void hideLoading() {}

  void showMessage(String message);

  default void launchActivity(Intent intent) {
    ArmsUtils.startActivity(intent);
  }

  void killMyself();
}
