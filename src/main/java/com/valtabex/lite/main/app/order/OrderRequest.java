/*
 * Order body sent to the server; Gson serialises the fields under their names, so user_id,
 * product_id and order_id become the JSON keys.
 */
package com.valtabex.lite.main.app.order;

public class OrderRequest {
  private final int user_id;
  private final String product_id;
  private final String order_id;

  public OrderRequest(int userId, String productId, String orderId) {
    this.user_id = userId;
    this.product_id = productId;
    this.order_id = orderId;
  }
}
