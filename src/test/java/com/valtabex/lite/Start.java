/*
 * Shared Robolectric helpers that start the test backend, store a signed-in user, open activities
 * and tear everything down. A test also launches the home screen and prints what it and its latest
 * dialog show. Activities opened through open are kept in a static list so reset can destroy them;
 * tests call reset last so state does not carry into the next test.
 */
package com.valtabex.lite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.*;
import android.widget.TextView;

import backend.Backend;

import com.android.billingclient.api.BillingClient;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.valtabex.lite.main.app.ValtabexApplication;
import com.valtabex.lite.main.app.call.session.CallSession;
import com.valtabex.lite.main.app.utils.LoginUtils;
import com.valtabex.lite.main.mvp.ui.activity.HomeActivity;

import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The app's start: mvn -B test -Dtest=Start. */
@RunWith(RobolectricTestRunner.class)
public class Start {
  private static final List<ActivityController<?>> opened = new ArrayList<>();

  public static JsonObject startBackend() throws Exception {
    // Starts the backend at the app's base_url string. AppTest keeps the returned object and edits
    // parts of it between requests.
    return Backend.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
  }

  public static void signIn() {
    // User id 1 is the id that AppTest's peers call, so invitations sent to "1" reach the app.
    SPStaticUtils.put("user_id", 1);
    SPStaticUtils.put("user_token", "token-1");
    SPStaticUtils.put("user_name", "Ada");
    SPStaticUtils.put("user_portrait", "");
  }

  public static ActivityController<HomeActivity> launchHome() {
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("login", 200);
    return open(HomeActivity.class, intent);
  }

  public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
    // setup drives the activity through create, start and resume before it is recorded for reset.
    ActivityController<T> activity = Robolectric.buildActivity(type, intent).setup();
    opened.add(activity);
    return activity;
  }

  /** Ends what a test left. */
  public static void reset() {
    // Idling first lets pending main-thread work finish. Then each opened activity is paused,
    // stopped and destroyed, the user is logged out, the call session is reset, billing is set
    // back to unpaid, and the database is closed.
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    opened.forEach(activity -> activity.pause().stop().destroy());
    opened.clear();
    LoginUtils.logout();
    CallSession.getInstance().reset();
    BillingClient.answerPaid(false);
    ValtabexApplication.getDaoSession().getDatabase().close();
  }

  /** Runs the main looper until condition holds, five seconds at most. */
  public static boolean poll(BooleanSupplier condition) throws InterruptedException {
    // Makes at most 250 checks with 20 ms sleeps, about five seconds in all. It stops as soon as
    // the condition holds and returns a final check, so a timeout yields false instead of
    // throwing.
    for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    return condition.getAsBoolean();
  }

  public static String text(View view) {
    // Hidden or off-screen views add nothing. A TextView adds its text plus a newline, and a group
    // adds its children's text depth first, so visible labels A and B give A, newline, B, newline.
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
      return "";
    }
    if (view instanceof TextView) {
      return ((TextView) view).getText() + "\n";
    }
    StringBuilder text = new StringBuilder();
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      text.append(text(((ViewGroup) view).getChildAt(i)));
    }
    return text.toString();
  }

  @Test
  public void start() throws Exception {
    startBackend();
    signIn();
    HomeActivity activity = launchHome().get();
    // poll's result is not checked; the print line below expects a dialog to exist by then.
    poll(() -> ShadowDialog.getLatestDialog() != null);
    System.out.println("=== The screen shows ===\n" + text(activity.getWindow().getDecorView())
        + "=== and a dialog ===\n" + text(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    reset();
  }
}
