/*
 * Holds the caller id and the content copied once from the LocalInvitation at construction.
 */
package io.agora.rtm;

/** Stand-in for Agora RTM's received invitation. */
public class RemoteInvitation {
  private final String callerId;
  private final String content;
  private String response;
  final LocalInvitation local;

  RemoteInvitation(String callerId, LocalInvitation local) {
    this.callerId = callerId;
    this.content = local.getContent();
    this.local = local;
  }

  public String getCallerId() {
    return callerId;
  }

  public String getContent() {
    return content;
  }

  public String getResponse() {
    return response;
  }

  public void setResponse(String response) {
    this.response = response;
  }
}
