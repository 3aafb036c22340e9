package com.android.billingclient.api;

/** Stand-in for Play Billing's purchase: a() order id, e() product id. */
public class Purchase {
  private final String orderId;
  private final String productId;

  /**
   * Takes the order and product id directly, while Play Billing's public constructor parses
   * purchase JSON and a signature.
   */
  Purchase(String orderId, String productId) {
    this.orderId = orderId;
    this.productId = productId;
  }

  public String a() {
    return orderId;
  }

  public String e() {
    return productId;
  }
}
