/*
 * Tracks the single current call's state and peer as a process-wide singleton; markInviteReceived
 * moves it to RECEIVE_INVITE, and reset returns it to IDLE with an empty peer id.
 */
package com.valtabex.lite.main.app.call.session;

public class CallSession {
  public enum State {
    IDLE, INVITING, RECEIVE_INVITE, IN_CALL
  }

  private static final CallSession INSTANCE = new CallSession();
  private State state = State.IDLE;
  private String peerId = "";

  public static CallSession getInstance() {
    return INSTANCE;
  }

  public State getState() {
    return state;
  }

  public String getPeerId() {
    return peerId;
  }

  public void setPeerId(String peerId) {
    this.peerId = peerId;
  }

  public void markInviteReceived() {
    state = State.RECEIVE_INVITE;
  }

  public boolean hasPendingInvite() {
    return state == State.RECEIVE_INVITE;
  }

  /**
   * True for RECEIVE_INVITE and IN_CALL, false for IDLE and INVITING.
   */
  public boolean isInvitationHandled() {
    return state == State.RECEIVE_INVITE || state == State.IN_CALL;
  }

  public void reset() {
    state = State.IDLE;
    peerId = "";
  }
}
