/*
 * copy returns a new instance with the given count; the receiver is unchanged.
 */
package com.valtabex.lite.main.mvp.model.entity;

public class MsgUnread {
  private int count;

  public MsgUnread copy(int count) {
    MsgUnread copy = new MsgUnread();
    copy.count = count;
    return copy;
  }
}
