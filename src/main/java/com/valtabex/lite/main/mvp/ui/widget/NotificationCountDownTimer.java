/*
 * Drives the in-app notification popups from a list of notification beans. On each tick it
 * inflates a toast view for the bean at the shared NotificationToast.notificationIndex, fills in
 * the circle-cropped avatar, nick name and message, shows it, and advances the index. On finish it
 * resets the index to zero.
 */
package com.valtabex.lite.main.mvp.ui.widget;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valtabex.lite.R;
import com.valtabex.lite.main.mvp.model.entity.NotificationEntity;

final class NotificationCountDownTimer extends CountDownTimer {
    final NotificationEntity entity;
    final Activity activity;

    NotificationCountDownTimer(long millisInFuture, long countDownInterval, NotificationEntity entity, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.entity = entity;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Resetting here lets the next startNotifications run begin again with the first bean.
        NotificationToast.notificationIndex = 0;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Keeps get() in range because the index is static, so it can pass the list size while
        // ticks still arrive.
        if (NotificationToast.notificationIndex >= entity.get_$0().size()) {
            return;
        }
        View view = activity.getLayoutInflater().inflate(R.layout.view_notification_toast, null);
        Glide.with(Utils.getApp()).load(entity.get_$0().get(NotificationToast.notificationIndex).getPortrait()).apply(new RequestOptions().circleCrop()).into((ImageView) view.findViewById(R.id.notification_icon));
        ((TextView) view.findViewById(R.id.notification_title)).setText(entity.get_$0().get(NotificationToast.notificationIndex).getNick_name());
        ((TextView) view.findViewById(R.id.notification_content)).setText(entity.get_$0().get(NotificationToast.notificationIndex).getMsg());
        NotificationToast.showToast(entity.get_$0().get(NotificationToast.notificationIndex).getId(), view);
        NotificationToast.notificationIndex++;
    }
}
