/*
 * One follow-list entry as parsed from the server; only followed is mutable, so FollowPresenter
 * can flip it in place and the view redraws the same object.
 */
package com.valtabex.lite.main.mvp.model.entity;

public class FollowEntity {
  private int id;
  private String nick_name;
  private String portrait;
  private int age;
  private String nationality;
  private String about_me;
  private int online;
  /**
   * Lists find entries by identity, since equals is not overridden here.
   */
  private boolean followed;

  public int getId() {
    return id;
  }

  public String getNick_name() {
    return nick_name;
  }

  public String getPortrait() {
    return portrait;
  }

  public int getAge() {
    return age;
  }

  public String getNationality() {
    return nationality;
  }

  public String getAbout_me() {
    return about_me;
  }

  public int getOnline() {
    return online;
  }

  public boolean isFollowed() {
    return followed;
  }

  public void setFollowed(boolean followed) {
    this.followed = followed;
  }
}
