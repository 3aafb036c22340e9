package io.agora.rtm;

/** Stand-in for Agora RTM's sent invitation. */
public class LocalInvitation {
  private final String calleeId;
  private String content;
  String response;
  RemoteInvitation remote;

  LocalInvitation(String calleeId) {
    this.calleeId = calleeId;
  }

  public String getCalleeId() {
    return calleeId;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getResponse() {
    return response;
  }

  /**
   * Package-private here, while Agora's LocalInvitation makes getContent public.
   */
  String getContent() {
    return content;
  }
}
