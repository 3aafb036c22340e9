/*
 * Shows who is calling for the invitation held by RemoteInvitationHolder and lets the user refuse
 * it, then clears the call state and closes. An invitation must be held before this activity is
 * created, because its caller id is read in onCreate.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.valtabex.lite.R;
import com.valtabex.lite.main.app.call.session.CallManager;
import com.valtabex.lite.main.app.call.session.CallSession;
import com.valtabex.lite.main.app.call.session.RemoteInvitationHolder;

import io.agora.rtm.RemoteInvitation;

public class VideoResponseActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_response);
    RemoteInvitation invitation = RemoteInvitationHolder.getInvitation();
    ((TextView) findViewById(R.id.caller)).setText(getString(R.string.calling_you, invitation.getCallerId()));
    findViewById(R.id.refuse).setOnClickListener(v -> {
      // The order is refuse, mark the call finished, reset the session, then close. The refusal is
      // subscribed at once and is not awaited.
      CallManager.getInstance().refuseRemoteInvitation(invitation).subscribe();
      CallManager.getInstance().onCallFinished();
      CallSession.getInstance().reset();
      finish();
    });
  }
}
