package io.branch.referral.util;

/** Stand-in for Branch's content metadata. */
public class ContentMetadata {
  /**
   * The price and SKU are dropped here, while Branch's ContentMetadata stores them.
   */
  public ContentMetadata setPrice(Double price, CurrencyType currency) {
    return this;
  }

  public ContentMetadata setSku(String sku) {
    return this;
  }
}
