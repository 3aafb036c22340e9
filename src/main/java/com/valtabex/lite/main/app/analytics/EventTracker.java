/*
 * Sends each named event to both the Facebook app-events logger and Branch, using the application
 * from Utils, so Utils.init must have run first.
 */
package com.valtabex.lite.main.app.analytics;

import com.blankj.utilcode.util.Utils;
import com.facebook.appevents.AppEventsLogger;

import io.branch.referral.util.BranchEvent;

public class EventTracker {
  private static final EventTracker INSTANCE = new EventTracker();

  public static EventTracker getInstance() {
    return INSTANCE;
  }

  public void track(String event) {
    AppEventsLogger.newLogger(Utils.getApp()).logEvent(event);
    new BranchEvent(event).logEvent(Utils.getApp());
  }
}
