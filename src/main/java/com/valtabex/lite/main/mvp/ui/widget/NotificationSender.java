/*
 * Posts a system notification for one notification bean, titled with its nick name and showing its
 * message. Tapping it opens HomeActivity with the extra "notification" set to true. A single
 * lazily created instance is shared by callers. On Android O and later a channel whose id is the
 * bean id is registered first, because notifications there must name a channel.
 */
package com.valtabex.lite.main.mvp.ui.widget;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;
import com.valtabex.lite.R;
import com.valtabex.lite.main.mvp.model.entity.NotificationEntity;
import com.valtabex.lite.main.mvp.ui.activity.HomeActivity;

public class NotificationSender {
    private static NotificationSender instance;

    /**
     * Creates the instance on first call, rechecking inside the lock so two racing callers still
     * create only one.
     */
    public static NotificationSender getInstance() {
        if (instance == null) {
            synchronized (NotificationSender.class) {
                if (instance == null) {
                    instance = new NotificationSender();
                }
            }
        }
        return instance;
    }

    public void showNotification(Activity context, NotificationEntity.NotificationBean bean) {
        if (context != null) {
            int id = bean.getId();
            NotificationManager manager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra("notification", true);
            // Request code 100 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent, whose extras are replaced by the latest intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(Utils.getApp(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder compatBuilder = new NotificationCompat.Builder(Utils.getApp()).setContentTitle(bean.getNick_name()).setContentText(bean.getMsg()).setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.ic_launcher).setVibrate(new long[]{0, 1000, 1000, 1000}).setContentIntent(pendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Each bean id gets its own channel, all named we_fun_channel; creating a channel
                // whose id already exists does not reset its importance.
                String channelId = String.valueOf(id);
                String channelName = "we_fun_channel";
//                            NotificationManager.IMPORTANCE_DEFAULT 控制通知的重要性和干扰等级
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.setShowBadge(true); //是否在久按桌面图标时显示此渠道的通知
                manager.createNotificationChannel(notificationChannel);
                compatBuilder.setChannelId(channelId);
            }
            // Notifying with the bean id replaces an earlier notification that has the same id
            // instead of adding another one.
            manager.notify(id, compatBuilder.build());
        }
    }
}
