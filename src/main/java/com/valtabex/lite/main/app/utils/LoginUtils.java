/*
 * Removes the stored user id, token, name and portrait from shared preferences, then logs out of
 * RTM.
 */
package com.valtabex.lite.main.app.utils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.valtabex.lite.main.app.call.rtm.RtmManager;

public class LoginUtils {
  public static void logout() {
    for (String key : new String[] {"user_id", "user_token", "user_name", "user_portrait"}) {
      SPStaticUtils.remove(key);
    }
    RtmManager.getInstance().logout();
  }
}
