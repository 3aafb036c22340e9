/*
 * Immutable content for one system notification; NotificationHelper uses id both as notification
 * id and PendingIntent request code.
 */
package com.valtabex.lite.main.mvp.model.entity;

public class NotificationInfo {
  private final int id;
  private final String title;
  private final String content;

  public NotificationInfo(int id, String title, String content) {
    this.id = id;
    this.title = title;
    this.content = content;
  }

  public int getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }
}
