/*
 * Keeps one outgoing RTM invitation in a static field so separate screens can share it; setting a
 * new one replaces the old.
 */
package com.valtabex.lite.main.app.call.session;

import io.agora.rtm.LocalInvitation;

public class LocalInvitationHolder {
  private static LocalInvitation invitation;

  public static LocalInvitation getInvitation() {
    return invitation;
  }

  public static void setInvitation(LocalInvitation invitation) {
    LocalInvitationHolder.invitation = invitation;
  }
}
