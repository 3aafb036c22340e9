/*
 * Keeps the latest incoming RTM invitation in a static field for whichever screen handles it; it
 * stays until replaced.
 */
package com.valtabex.lite.main.app.call.session;

import io.agora.rtm.RemoteInvitation;

public class RemoteInvitationHolder {
  private static RemoteInvitation invitation;

  public static RemoteInvitation getInvitation() {
    return invitation;
  }

  public static void setInvitation(RemoteInvitation invitation) {
    RemoteInvitationHolder.invitation = invitation;
  }
}
