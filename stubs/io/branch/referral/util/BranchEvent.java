package io.branch.referral.util;

import android.content.Context;
import android.util.Log;

import io.branch.indexing.BranchUniversalObject;

/** Stand-in for Branch's attribution events: writes them to the log. */
public class BranchEvent {
  private final StringBuilder text;

  public BranchEvent(String eventName) {
    text = new StringBuilder(eventName);
  }

  public BranchEvent(BRANCH_STANDARD_EVENT event) {
    this(event.name());
  }

  public void setCurrency(CurrencyType currency) {
    text.append(" currency=").append(currency);
  }

  public void setRevenue(double revenue) {
    text.append(" revenue=").append(revenue);
  }

  public void setTransactionID(String transactionId) {
    text.append(" transaction_id=").append(transactionId);
  }

  public void addContentItems(BranchUniversalObject... items) {
    text.append(" items=").append(items.length);
  }

  public void addCustomDataProperty(String key, String value) {
    text.append(' ').append(key).append('=').append(value);
  }

  /**
   * Writes the collected text to Logcat instead of sending the event to Branch, and the context is
   * ignored.
   */
  public void logEvent(Context context) {
    Log.i("BranchEvent", text.toString());
  }
}
