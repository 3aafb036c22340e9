package com.valtabex.lite.main.mvp.model.entity;

/** Unread-message count posted on the bus; copy returns a new one, as a data class's copy does. */
public class MsgUnread {
  private final int count;

  public MsgUnread() {
    this(0);
  }

  private MsgUnread(int count) {
    this.count = count;
  }

  public MsgUnread copy(int count) {
    return new MsgUnread(count);
  }
}
