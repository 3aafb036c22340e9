package com.valtabex.lite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.blankj.utilcode.util.SPStaticUtils;
import com.valtabex.lite.main.mvp.ui.activity.HomeActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start (mvn -B test -Dtest=Start): the backend stand-in, a signed-in user, HomeActivity
 * launched as the launcher would, then what the screen shows. Tests start the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

  public static void startBackend() throws Exception {
    Backend.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
  }

  public static void signIn() {
    SPStaticUtils.put("user_id", 1);
    SPStaticUtils.put("user_token", "token-1");
    SPStaticUtils.put("user_name", "Ada");
    SPStaticUtils.put("user_portrait", "");
  }

  public static ActivityController<HomeActivity> launchHome() {
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("login", 200);
    return Robolectric.buildActivity(HomeActivity.class, intent).setup();
  }

  /** Runs the main looper until condition holds, for at most five seconds. */
  public static boolean poll(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    return condition.getAsBoolean();
  }

  /** The visible text of a view tree, one line a text view. */
  public static String text(View view) {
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

  public static String screen(Activity activity) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return text(activity.getWindow().getDecorView())
        + (dialog != null && dialog.isShowing() ? "[dialog]\n" + text(dialog.getWindow().getDecorView()) : "");
  }

  @Test
  public void start() throws Exception {
    startBackend();
    signIn();
    HomeActivity home = launchHome().get();
    poll(() -> ShadowDialog.getLatestDialog() != null);
    System.out.println("=== The screen shows ===\n" + screen(home));
  }
}
