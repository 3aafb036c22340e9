/*
 * Handles the device side of a call: a repeating vibration while an invitation rings, cancelling
 * it when the call ends, and refusing a remote invitation through the shared RTM client.
 */
package com.valtabex.lite.main.app.call.session;

import android.content.Context;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;
import com.valtabex.lite.main.app.call.rtm.RtmManager;

import io.agora.rtm.RemoteInvitation;
import io.reactivex.Completable;

public class CallManager {
  private static final CallManager INSTANCE = new CallManager();
  /**
   * Timings in milliseconds: no delay, vibrate 1000, pause 1000; repeat index 0 in onCallIncoming
   * loops this until cancel.
   */
  private static final long[] RING = {0, 1000, 1000};

  public static CallManager getInstance() {
    return INSTANCE;
  }

  public void onCallIncoming() {
    vibrator().vibrate(RING, 0);
  }

  public void onCallFinished() {
    vibrator().cancel();
  }

  /**
   * Nothing reaches RTM until the returned Completable is subscribed.
   */
  public Completable refuseRemoteInvitation(RemoteInvitation remoteInvitation) {
    return Completable.fromAction(() -> RtmManager.getInstance().getRtmClient().getRtmCallManager()
        .refuseRemoteInvitation(remoteInvitation));
  }

  private static Vibrator vibrator() {
    return (Vibrator) Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE);
  }
}
