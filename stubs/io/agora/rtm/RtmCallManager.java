package io.agora.rtm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for Agora RTM's call manager: relays invitations between clients. */
public class RtmCallManager {
  public static final int PEER_OFFLINE = 4;
  public static final int INVITATION_EXPIRED = 6;
  private static final RtmCallEventListener NONE = new RtmCallEventListener() {};
  private final RtmClient client;
  private final List<LocalInvitation> pending = new CopyOnWriteArrayList<>();
  private RtmCallEventListener listener = NONE;

  RtmCallManager(RtmClient client) {
    this.client = client;
  }

  public void setEventListener(RtmCallEventListener listener) {
    this.listener = listener;
  }

  public LocalInvitation createLocalInvitation(String calleeId) {
    return new LocalInvitation(calleeId);
  }

  /**
   * Listeners run at once on the calling thread, and an unanswered invitation stays pending
   * forever, while Agora delivers callbacks asynchronously, expires unanswered invitations and
   * takes a ResultCallback here.
   */
  public void sendLocalInvitation(LocalInvitation invitation) {
    RtmCallEventListener callee = listenerOf(invitation.getCalleeId());
    if (client.userId == null || callee == null) {
      listener.onLocalInvitationFailure(invitation, PEER_OFFLINE);
      return;
    }
    invitation.remote = new RemoteInvitation(client.userId, invitation);
    pending.add(invitation);
    listener.onLocalInvitationReceivedByPeer(invitation);
    callee.onRemoteInvitationReceived(invitation.remote);
  }

  public void cancelLocalInvitation(LocalInvitation invitation) {
    if (pending.remove(invitation)) {
      listener.onLocalInvitationCanceled(invitation);
      RtmCallEventListener callee = listenerOf(invitation.getCalleeId());
      (callee == null ? NONE : callee).onRemoteInvitationCanceled(invitation.remote);
    }
  }

  public void acceptRemoteInvitation(RemoteInvitation invitation) {
    answer(invitation, true);
  }

  public void refuseRemoteInvitation(RemoteInvitation invitation) {
    answer(invitation, false);
  }

  private void answer(RemoteInvitation invitation, boolean accept) {
    RtmClient caller = RtmClient.ONLINE.get(invitation.getCallerId());
    if (caller == null || !caller.getRtmCallManager().pending.remove(invitation.local)) {
      listener.onRemoteInvitationFailure(invitation, INVITATION_EXPIRED);
      return;
    }
    invitation.local.response = invitation.getResponse();
    if (accept) {
      caller.getRtmCallManager().listener.onLocalInvitationAccepted(invitation.local, invitation.getResponse());
      listener.onRemoteInvitationAccepted(invitation);
    } else {
      caller.getRtmCallManager().listener.onLocalInvitationRefused(invitation.local, invitation.getResponse());
      listener.onRemoteInvitationRefused(invitation);
    }
  }

  private static RtmCallEventListener listenerOf(String userId) {
    RtmClient client = RtmClient.ONLINE.get(userId);
    return client == null ? null : client.getRtmCallManager().listener;
  }
}
