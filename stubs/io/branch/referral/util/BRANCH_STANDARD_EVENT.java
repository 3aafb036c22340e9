package io.branch.referral.util;

/** Stand-in for Branch's standard event names. */
public enum BRANCH_STANDARD_EVENT {
  /**
   * Only two of Branch's many standard events are listed.
   */
  PURCHASE, SUBSCRIBE
}
