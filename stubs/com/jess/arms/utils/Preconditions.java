package com.jess.arms.utils;

/** Stand-in for MVPArms' argument checks. */
public final class Preconditions {
  /**
   * Returns nothing, whereas the library's checkNotNull hands back the checked reference.
   */
  public static void checkNotNull(Object reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
  }
}
