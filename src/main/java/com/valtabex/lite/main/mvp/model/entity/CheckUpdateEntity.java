/*
 * Gson-filled reply to the update check; HomePresenter passes it unchanged to the view's update
 * dialog.
 */
package com.valtabex.lite.main.mvp.model.entity;

public class CheckUpdateEntity {
  private boolean update;
  private int type;
  private String msg;
  private String url;

  public boolean getUpdate() {
    return update;
  }

  public int getType() {
    return type;
  }

  public String getMsg() {
    return msg;
  }

  public String getUrl() {
    return url;
  }
}
