package io.agora.rtm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Agora RTM's client: an in-process relay in which clients log in under user ids and
 * reach each other's call managers.
 */
public class RtmClient {
  static final Map<String, RtmClient> ONLINE = new ConcurrentHashMap<>();
  private final RtmCallManager callManager = new RtmCallManager(this);
  String userId;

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
