/*
 * Starts activities by passing the intent straight to ActivityUtils.
 */
package com.jess.arms.utils;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;

/** Stand-in for MVPArms' helpers. */
public final class ArmsUtils {
  public static void startActivity(Intent intent) {
    ActivityUtils.startActivity(intent);
  }
}
