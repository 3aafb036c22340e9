package io.agora.rtm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Agora RTM's client: logs in to the in-process relay. */
public class RtmClient {
  static final Map<String, RtmClient> ONLINE = new ConcurrentHashMap<>();
  private final RtmCallManager callManager = new RtmCallManager(this);
  String userId;

  /**
   * Logs in at once with no token or callback, unlike Agora's asynchronous login(token, userId,
   * callback).
   */
  public void login(String userId) {
    logout();
    this.userId = userId;
    ONLINE.put(userId, this);
  }

  public void logout() {
    if (userId != null) {
      ONLINE.remove(userId, this);
      userId = null;
    }
  }

  public RtmCallManager getRtmCallManager() {
    return callManager;
  }
}
