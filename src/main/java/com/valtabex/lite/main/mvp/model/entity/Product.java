/*
 * Gson model of one product: its id and USD price.
 */
package com.valtabex.lite.main.mvp.model.entity;

public class Product {
  private String product_id;
  private double usd_price;

  public String getProduct_id() {
    return product_id;
  }

  public double getUsd_price() {
    return usd_price;
  }
}
