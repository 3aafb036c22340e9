/*
 * Selection flag for one indicator item, set at construction and changeable later.
 */
package com.valtabex.lite.main.mvp.model.entity;

public class IndicatorEntity {
  private boolean selected;

  public IndicatorEntity(boolean selected) {
    this.selected = selected;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
