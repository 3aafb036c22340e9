/*
 * Shows notification beans as clickable toasts that drop in from the top of the screen. It uses
 * reflection on Toast's internal TN object to change the window animation and flags, and to hide
 * the toast on demand. All state is static and shared with the timer and listeners in this
 * package. toastView is set while a toast is up, toastTn holds the TN used to hide it,
 * notificationIndex tracks the next bean, and the down/up coordinates record the last touch for
 * swipe detection.
 */
package com.valtabex.lite.main.mvp.ui.widget;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.valtabex.lite.R;
import com.valtabex.lite.main.app.event.NotificationClickEvent;
import com.valtabex.lite.main.mvp.model.entity.NotificationEntity;
import com.valtabex.lite.main.mvp.ui.activity.HomeActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.simple.eventbus.EventBus;

public class NotificationToast {

    private static View toastView;
    static Object toastTn;
    static int notificationIndex = 0;
    static float downX;
    static float upX;
    static float downY;
    static float upY;

    public static void showToast(int id, View view) {
        if (view != null) {
            // A view that already has a parent is still attached to a showing toast, so showing it
            // again is skipped.
            if (view.getParent() == null) { // 当前Toast没有显示
                showCustomToast(id, view);
            }
        }
    }

    public static void startNotifications(Activity activity, NotificationEntity entity) {
        // Total time is 2.1 seconds per bean, e.g. three beans give a 6300 ms timer ticking every
        // 2100 ms, so each toast gets its own slot.
        new NotificationCountDownTimer(2100 * entity.get_$0().size(), 2100, entity, activity).start();
    }

    static void onNotificationClickedInternal(Context context, int notificationId) {
        onNotificationClicked(context, notificationId);
    }

    static boolean isPointInToastInternal(float x, float y) {
        return isPointInToast(x, y);
    }


    private static void showCustomToast(int id, View view) {
        try {
            Toast toast = Toast.makeText(view.getContext(), "", Toast.LENGTH_SHORT);
            // mTN and mParams are private Toast fields; a failure to find them is caught below,
            // and then the toast is not shown.
            Field mTN = toast.getClass().getDeclaredField("mTN");
            mTN.setAccessible(true);
            toastTn = mTN.get(toast);
            Field mParams = toastTn.getClass().getDeclaredField("mParams");
            mParams.setAccessible(true);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams.get(toastTn);
            params.windowAnimations = R.style.Notification_Toast;
            // Replacing the flags drops the toast's default not-touchable flag, so the view can
            // take clicks and swipes while staying unfocusable.
            params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            view.setOnClickListener(new ToastClickListener(id));
            view.setOnTouchListener(new ToastTouchListener(toast));
            toast.setView(view);
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
            toastView = view;
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onNotificationClicked(Context context, int id) {
        EventBus.getDefault().post(new NotificationClickEvent());
        Intent intent = new Intent(context, HomeActivity.class);
        // cancelAll removes every notification this app has posted, not only the one that matches
        // the clicked toast.
        context.startActivity(intent);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    static void hideToast(Object tn) {
        try {
            Method hide = tn.getClass().getDeclaredMethod("handleHide");
            hide.setAccessible(true);
            hide.invoke(tn);
            // Cleared only if handleHide ran without error, so isToastShowing stays true after a
            // failed hide.
            toastView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static boolean isPointInToast(float x, float y) {
        if (toastView == null) {
            return false;
        }
        int[] location = new int[2];
        toastView.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + toastView.getMeasuredWidth();
        int bottom = top + toastView.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    static boolean isToastShowing() {
        return toastView != null;
    }
}
