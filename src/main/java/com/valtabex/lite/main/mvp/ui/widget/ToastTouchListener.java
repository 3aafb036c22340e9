/*
 * Cancels the toast when the user swipes up on it, comparing the raw screen coordinates stored in
 * NotificationToast's static fields at touch down and touch up.
 */
package com.valtabex.lite.main.mvp.ui.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

final class ToastTouchListener implements View.OnTouchListener {
    final Toast toast;

    ToastTouchListener(Toast toast) {
        this.toast = toast;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            NotificationToast.downX = event.getRawX();
            NotificationToast.downY = event.getRawY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            NotificationToast.upX = event.getRawX();
            NotificationToast.upY = event.getRawY();
            // An upward move of more than 50 pixels counts as a swipe, e.g. down at y=120 and up
            // at y=40 gives 80.
            if (NotificationToast.downY - NotificationToast.upY > 50) {
                if (NotificationToast.isToastShowing() && NotificationToast.isPointInToastInternal(NotificationToast.downX, NotificationToast.downY)) {
                    toast.cancel();
                }
            } else if (!(NotificationToast.upY - NotificationToast.downY > 50) && !(NotificationToast.downX - NotificationToast.upX > 50)) {

            }
        }
        // Returning false lets the view's own touch handling go on, so the click listener still
        // receives taps.
        return false;
    }
}
