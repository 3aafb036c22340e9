/*
 * Robolectric tests of the home screen, updates, call invitations, notifications, follows, profile
 * and VIP purchase, run against the backend from Start. Each test begins with the backend running,
 * user 1 signed in, and a second RTM client, peer, logged in as "2", whose refusals and incoming
 * invitations are recorded. tearDown logs peer out before Start.reset. The helpers wait for
 * dialogs, read the next started activity and check the vibrator, which stands for ringing.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import static com.valtabex.lite.Start.launchHome;
import static com.valtabex.lite.Start.poll;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.valtabex.lite.R;
import com.valtabex.lite.Start;
import com.valtabex.lite.main.app.ValtabexApplication;
import com.valtabex.lite.main.app.call.rtm.RtmManager;
import com.valtabex.lite.main.app.call.session.*;
import com.valtabex.lite.main.app.event.LoginEvent;
import com.valtabex.lite.main.app.manager.ProductManager;
import com.valtabex.lite.main.app.order.OrderRequest;
import com.valtabex.lite.main.mvp.ui.widget.VoiceLinearLayout;
import com.valtabex.lite.main.mvp.ui.widget.purchase.PurchaseTracker;

import io.agora.rtm.*;

import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.simple.eventbus.EventBus;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private static final String RESPONSE = ".main.mvp.ui.activity.VideoResponseActivity";
  private final Application app = RuntimeEnvironment.getApplication();
  private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
  /**
   * Collects refusal responses heard by peer, and in the VIP test the recorded Branch event names.
   */
  private final List<String> heard = new ArrayList<>();
  private final RtmClient peer = new RtmClient();
  /**
   * The last invitation that reached peer, kept so a test can refuse it from peer's side.
   */
  private RemoteInvitation received;
  private JsonObject data;

  @Before
  public void setUp() throws Exception {
    data = Start.startBackend();
    Start.signIn();
    peer.login("2");
    peer.getRtmCallManager().setEventListener(new RtmCallEventListener() {
      @Override
      public void onLocalInvitationRefused(LocalInvitation invitation, String response) {
        heard.add("refused " + response);
      }

      @Override
      public void onRemoteInvitationReceived(RemoteInvitation invitation) {
        received = invitation;
      }
    });
  }

  @After
  public void tearDown() {
    peer.logout();
    Start.reset();
  }

  private LocalInvitation call(RtmClient from, String to) {
    LocalInvitation invitation = from.getRtmCallManager().createLocalInvitation(to);
    from.getRtmCallManager().sendLocalInvitation(invitation);
    // Idling lets callbacks posted to the main thread run before the caller asserts.
    ShadowLooper.idleMainLooper();
    return invitation;
  }

  private AlertDialog dialog() throws InterruptedException {
    // Waits up to five seconds; on timeout the cast is applied to null and null is returned.
    poll(() -> ShadowDialog.getLatestDialog() != null);
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  private String started() {
    ShadowLooper.idleMainLooper();
    // getNextStartedActivity removes the intent from its queue, so each call returns the start
    // that followed the previous one.
    return shadowOf(app).getNextStartedActivity().getComponent().getShortClassName();
  }

  private boolean ringing() {
    return shadowOf(app.getSystemService(Vibrator.class)).isVibrating();
  }

  @Test
  public void voiceLayoutTakesEveryTouch() {
    assertTrue(new VoiceLinearLayout(app).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
  }

  @Test
  public void tabsShowTheirPagesAndMeOpensTheProfile() {
    HomeActivity home = launchHome().get();
    home.xTabLayout.getTabAt(3).select();
    // Takes the fragment at the pager's current index, on the expectation that the fragment list
    // order matches the pages.
    home.getSupportFragmentManager().getFragments().get(home.viewPager.getCurrentItem()).getView().performClick();
    assertEquals(".main.mvp.ui.activity.ProfileActivity", started());
  }

  @Test
  public void anOlderAppIsOfferedTheUpdateForcedOnesWithoutCancel() throws Exception {
    launchHome();
    AlertDialog update = dialog();
    // The first launch offers the update, and its positive button must start a view intent for the
    // download URL served by the backend.
    update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("http://localhost:18089/latest.apk", shadowOf(app).getNextStartedActivity().getDataString());
    // With type 2 in the served update, the next launch's dialog must hide its cancel button. poll
    // waits until a dialog other than the first one appears.
    data.getAsJsonObject("update").addProperty("type", 2);
    launchHome();
    assertTrue(poll(() -> ShadowDialog.getLatestDialog() != update));
    assertFalse(dialog().getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
  }

  @Test
  public void rtmLoginNeedsAStoredTokenAndAnExpiredOneLogsOut() {
    // With a blank token the app does not log into RTM, so peer's call leaves the peer id empty.
    SPStaticUtils.put("user_token", " ");
    launchHome();
    call(peer, "1");
    assertEquals("", CallSession.getInstance().getPeerId());
    SPStaticUtils.put("user_token", "token-2");
    // A LoginEvent with a real token makes the app log in, so the next call sets the peer id to
    // "2".
    EventBus.getDefault().post(new LoginEvent());
    call(peer, "1");
    assertEquals("2", CallSession.getInstance().getPeerId());
    EventBus.getDefault().post("expired", "token_Expired");
    assertEquals("", SPStaticUtils.getString("user_token"));
  }

  @Test
  public void notificationsArePostedStoredAndToasted() throws Exception {
    ActivityController<HomeActivity> home = launchHome();
    // Launch is expected to post two notifications; idling 2100 ms lets a toast for one of them
    // appear.
    assertTrue(poll(() -> shadowOf(notifications).size() == 2));
    ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
    View toast = ShadowToast.getLatestToast().getView();
    assertEquals("Thanks for the follow!", ((TextView) toast.findViewById(R.id.notification_content)).getText());
    // Tapping the toast moves the pager to item 2 and clears every posted notification.
    toast.performClick();
    assertEquals(2, home.get().viewPager.getCurrentItem());
    assertEquals(0, shadowOf(notifications).size());
    // A pause and resume, with time for background work, must not post the notifications again,
    // and both messages stay stored.
    home.pause().resume();
    Thread.sleep(500);
    ShadowLooper.idleMainLooper();
    assertEquals(0, shadowOf(notifications).size());
    assertEquals(2, ValtabexApplication.getDaoSession().getTextMessageEntityDao().count());
  }

  @Test
  public void aRefusedOrderCanBeResubmitted() throws Exception {
    // With version_code 1 in the served update, an order for product id unknown must fail with a
    // dialog whose positive button leads to another dialog.
    data.getAsJsonObject("update").addProperty("version_code", 1);
    launchHome();
    EventBus.getDefault().post(new OrderRequest(1, "unknown", "GPA.2"));
    AlertDialog failed = dialog();
    failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertTrue(poll(() -> ShadowDialog.getLatestDialog() != failed));
  }

  @Test
  public void anInvitationRingsOpensTheResponseWhichRefusesIt() {
    launchHome();
    call(peer, "1");
    assertTrue(ringing());
    assertEquals(RESPONSE, started());
    // Opened with a null intent, because the screen reads the invitation from its holder. Refusing
    // sends no response text, hence "refused null", and stops the vibration.
    Start.open(VideoResponseActivity.class, null).get().findViewById(R.id.refuse).performClick();
    assertEquals("[refused null]", heard.toString());
    assertFalse(ringing());
    // Next the app calls peer, and peer refuses with "busy"; that response must show on the app's
    // held local invitation.
    call(RtmManager.getInstance().getRtmClient(), "2");
    received.setResponse("busy");
    peer.getRtmCallManager().refuseRemoteInvitation(received);
    assertEquals("busy", LocalInvitationHolder.getInvitation().getResponse());
  }

  @Test
  public void whileBusyOthersAreRefusedAndOnlyThePeerEndsTheCall() {
    launchHome();
    LocalInvitation invitation = call(peer, "1");
    LocalInvitation held = LocalInvitationHolder.getInvitation();
    // The app's own call to "3" during peer's call must not replace the held local invitation.
    call(RtmManager.getInstance().getRtmClient(), "3");
    assertSame(held, LocalInvitationHolder.getInvitation());
    RtmClient other = new RtmClient();
    other.login("3");
    // A third client calling during the call must leave the peer id at "2".
    call(other, "1");
    other.logout();
    assertEquals("2", CallSession.getInstance().getPeerId());
    peer.getRtmCallManager().cancelLocalInvitation(invitation);
    assertEquals(CallSession.State.IDLE, CallSession.getInstance().getState());
    assertFalse(ringing());
    call(peer, "1");
    // peer logs out after calling; refusing the held remote invitation from the app must still
    // clear the peer id.
    peer.logout();
    CallManager.getInstance().refuseRemoteInvitation(RemoteInvitationHolder.getInvitation()).subscribe();
    assertEquals("", CallSession.getInstance().getPeerId());
  }

  @Test
  public void inTheBackgroundAnInvitationIsANotification() {
    // While the app is paused and stopped, the invitation becomes notification 9999 whose content
    // intent targets the response screen. Coming back to the front removes it and starts that
    // screen.
    ActivityController<HomeActivity> home = launchHome().pause().stop();
    call(peer, "1");
    assertEquals(RESPONSE, shadowOf(shadowOf(notifications).getNotification(9999).contentIntent)
        .getSavedIntent().getComponent().getShortClassName());
    home.restart().resume();
    assertEquals(null, shadowOf(notifications).getNotification(9999));
    assertEquals(RESPONSE, started());
  }

  private TextView row(FollowActivity follows, int position) {
    // getChildAt counts laid-out children, so the position equals the list index only while the
    // list is shown from its top.
    return ((RecyclerView) follows.findViewById(R.id.follow_list)).getChildAt(position).findViewById(R.id.follow_state);
  }

  @Test
  public void followsLoadByPageOpenAnchorsAndToggle() throws Exception {
    FollowActivity follows = Start.open(FollowActivity.class, new Intent().putExtra("follow_type", 1)).get();
    // Follow type 1 must load three rows and finish paging before any row is touched.
    assertTrue(poll(() -> follows.followList.size() == 3 && !follows.isLoadingMore));
    ((View) row(follows, 0).getParent()).performClick();
    // Robolectric does not launch the started intent, so the anchor detail screen is opened by
    // hand from it.
    Activity anchor = Start.open(AnchorDetailActivity.class, shadowOf(app).getNextStartedActivity()).get();
    assertTrue(Start.text(anchor.getWindow().getDecorView()).startsWith("#201 Mia, 24\nSpain\nDancer\nOnline"));
    row(follows, 0).performClick();
    assertTrue(poll(() -> row(follows, 0).getText().equals("Follow")));
    row(follows, 1).performLongClick();
    assertTrue(poll(() -> follows.followList.size() == 2));
    // After index 2 is dropped from the served follows list "1", the next toggle must fail with
    // HTTP 400 and leave the label at Following.
    data.getAsJsonObject("follows").getAsJsonArray("1").remove(2);
    row(follows, 1).performClick();
    assertTrue(poll(() -> "HTTP 400 Bad Request".equals(ShadowToast.getTextOfLatestToast())));
    assertEquals("Following", row(follows, 1).getText());
  }

  @Test
  public void profileOpensFollowsAndVipAndLogsOut() {
    ProfileActivity profile = Start.open(ProfileActivity.class, null).get();
    profile.findViewById(R.id.profile_follows).performClick();
    assertEquals(".main.mvp.ui.activity.FollowActivity", started());
    profile.findViewById(R.id.profile_vip).performClick();
    assertEquals(".main.mvp.ui.activity.VIPActivity", started());
    // Logout clears the stored token, and the fall-through in onViewClicked then closes the
    // activity as well.
    profile.findViewById(R.id.profile_logout).performClick();
    assertEquals("", SPStaticUtils.getString("user_token"));
  }

  private String lastBranchEvent() {
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("BranchEvent");
    // Takes the first word of the newest BranchEvent log. At least one such log must exist,
    // otherwise the index is -1 and get throws.
    return logs.get(logs.size() - 1).msg.split(" ")[0];
  }

  @Test
  public void vipBannerPagesAndSubscribeIsTrackedAndOrderedOnlyWhenPaid() throws Exception {
    launchHome();
    // Launching home is what fills ProductManager here; the VIP screen needs a product before it
    // can start billing.
    assertTrue(poll(() -> !ProductManager.Companion.getInstance().getProducts().isEmpty()));
    VIPActivity vip = Start.open(VIPActivity.class, null).get();
    // Three seconds of idle time move the banner to item 1, and the page listener mirrors that in
    // the indicator flags.
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertTrue(vip.banner.getCurrentItem() == 1 && vip.indicatorList.get(1).isSelected());
    vip.findViewById(R.id.vip_subscribe).performClick();
    // While billing is unpaid, no purchase comes back, so only the not-completed message appears.
    assertEquals("Purchase not completed.", ShadowToast.getTextOfLatestToast());
    BillingClient.answerPaid(true);
    ShadowLooper.idleMainLooper();
    vip.findViewById(R.id.vip_subscribe).performClick();
    // Each pass records the newest event before logging the next purchase. The subscribe click
    // gives SUBSCRIBE, coins gives PURCHASE and lifetime gives SUBSCRIBE. Unknown, read after the
    // loop, gives SUBSCRIBE again.
    for (String product : new String[] {"coins", "lifetime", "unknown"}) {
      heard.add(lastBranchEvent());
      PurchaseTracker.getInstance().logPurchase(BillingClient.launchBillingFlow(null, "com.valtabex.lite_" + product));
    }
    assertEquals("[SUBSCRIBE, PURCHASE, SUBSCRIBE]", heard.toString());
    assertEquals("SUBSCRIBE", lastBranchEvent());
  }
}
