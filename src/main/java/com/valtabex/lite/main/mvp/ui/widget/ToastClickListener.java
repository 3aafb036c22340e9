/*
 * Handles a tap on a notification toast by opening HomeActivity for the stored id, then hiding the
 * toast through the shared TN object.
 */
package com.valtabex.lite.main.mvp.ui.widget;

import android.view.View;

final class ToastClickListener implements View.OnClickListener {
    final int notificationId;

    ToastClickListener(int notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public void onClick(View v) {
        NotificationToast.onNotificationClickedInternal(v.getContext(), notificationId);
        NotificationToast.hideToast(NotificationToast.toastTn);
    }
}
