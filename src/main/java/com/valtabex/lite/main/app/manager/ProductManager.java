/*
 * Holds the product list fetched at startup in one shared instance reached through
 * ProductManager.Companion.getInstance(); setProducts replaces the whole list rather than merging.
 */
package com.valtabex.lite.main.app.manager;

import com.valtabex.lite.main.mvp.model.entity.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductManager {
  public static final Companion Companion = new Companion();
  private static final ProductManager INSTANCE = new ProductManager();
  /**
   * Starts empty, so readers before the first fetch get an empty list.
   */
  private List<Product> products = new ArrayList<>();

  public List<Product> getProducts() {
    return products;
  }

  public void setProducts(List<Product> products) {
    this.products = products;
  }

  public static final class Companion {
    public ProductManager getInstance() {
      return INSTANCE;
    }
  }
}
