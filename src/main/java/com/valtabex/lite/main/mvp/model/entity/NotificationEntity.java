/*
 * Gson model for the notifications response, whose list sits under the JSON key "0"; each
 * NotificationBean holds one sender's id, nick name, portrait, message and type.
 */
package com.valtabex.lite.main.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationEntity {
  /**
   * Stays null if the response lacks that key.
   */
  @SerializedName("0")
  private List<NotificationBean> _$0;

  public List<NotificationBean> get_$0() {
    return _$0;
  }

  public static class NotificationBean {
    private int id;
    private String nick_name;
    private String portrait;
    private String msg;
    private int type;

    public int getId() {
      return id;
    }

    public String getNick_name() {
      return nick_name;
    }

    public String getPortrait() {
      return portrait;
    }

    public String getMsg() {
      return msg;
    }

    public int getType() {
      return type;
    }
  }
}
