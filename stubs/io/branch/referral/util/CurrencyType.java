package io.branch.referral.util;

/** Stand-in for Branch's currency codes. */
public enum CurrencyType {
  /**
   * Only one of Branch's currency codes is listed.
   */
  USD
}
