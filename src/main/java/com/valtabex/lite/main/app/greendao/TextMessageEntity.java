/*
 * Plain row object for one stored text message; fields are package-private so TextMessageEntityDao
 * reads and writes them directly when binding statements and reading cursors, while outside code
 * only sets values.
 */
package com.valtabex.lite.main.app.greendao;

public class TextMessageEntity {
  /**
   * Boxed so null can mean not yet inserted; the DAO fills it with the row id after insert.
   */
  Long id;
  int userId;
  int peerId;
  String peerNickName;
  String peerPortrait;
  String nick_name;
  String portrait;
  int sendState;
  String msg;
  int messageType;
  int readFlag;
  long time;
  int unreadCategory;

  public void setUserId(int userId) {
    this.userId = userId;
  }

  public void setPeerId(int peerId) {
    this.peerId = peerId;
  }

  public void setPeerNickName(String peerNickName) {
    this.peerNickName = peerNickName;
  }

  public void setPeerPortrait(String peerPortrait) {
    this.peerPortrait = peerPortrait;
  }

  public void setNick_name(String nick_name) {
    this.nick_name = nick_name;
  }

  public void setPortrait(String portrait) {
    this.portrait = portrait;
  }

  public void setSendState(int sendState) {
    this.sendState = sendState;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setMessageType(int messageType) {
    this.messageType = messageType;
  }

  public void setReadFlag(int readFlag) {
    this.readFlag = readFlag;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public void setUnreadCategory(int unreadCategory) {
    this.unreadCategory = unreadCategory;
  }
}
