package com.tbruyelle.rxpermissions2;

import android.app.Activity;

/** Stand-in for RxPermissions: only constructed. */
public class RxPermissions {
  public RxPermissions(Activity activity) {
  }
}
