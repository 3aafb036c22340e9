/*
 * Holds one process-wide RTM client and forwards login and logout to it; other classes reach its
 * call manager through getRtmClient.
 */
package com.valtabex.lite.main.app.call.rtm;

import io.agora.rtm.RtmClient;

public class RtmManager {
  private static final RtmManager INSTANCE = new RtmManager();
  private final RtmClient rtmClient = new RtmClient();

  public static RtmManager getInstance() {
    return INSTANCE;
  }

  public RtmClient getRtmClient() {
    return rtmClient;
  }

  public void login(String userId) {
    rtmClient.login(userId);
  }

  public void logout() {
    rtmClient.logout();
  }
}
