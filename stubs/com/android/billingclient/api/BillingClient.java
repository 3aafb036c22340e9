package com.android.billingclient.api;

import android.app.Activity;

import java.util.UUID;

/** Stand-in for Play Billing: unpaid (null) unless a test calls answerPaid(true). */
public class BillingClient {
  private static boolean paid;

  public static void answerPaid(boolean answerPaid) {
    paid = answerPaid;
  }

  public static Purchase launchBillingFlow(Activity activity, String productId) {
    // Returns the purchase at once, or null when unpaid, whereas Play Billing reports purchases
    // later to a PurchasesUpdatedListener.
    return paid ? new Purchase("GPA." + UUID.randomUUID(), productId) : null;
  }
}
