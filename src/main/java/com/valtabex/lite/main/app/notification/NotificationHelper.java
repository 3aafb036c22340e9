/*
 * Posts and cancels system notifications keyed by the NotificationInfo id. A tap opens the call
 * response screen when call is true and the home screen otherwise, and the notification then
 * clears itself.
 */
package com.valtabex.lite.main.app.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.valtabex.lite.R;
import com.valtabex.lite.main.mvp.model.entity.NotificationInfo;
import com.valtabex.lite.main.mvp.ui.activity.HomeActivity;
import com.valtabex.lite.main.mvp.ui.activity.VideoResponseActivity;

public class NotificationHelper {
  private static final NotificationHelper INSTANCE = new NotificationHelper();
  private Context context;

  public static NotificationHelper getInstance(Context context) {
    // Keeps the application context rather than the caller's, so the singleton holds no activity;
    // every call overwrites it.
    INSTANCE.context = context.getApplicationContext();
    return INSTANCE;
  }

  public void show(NotificationInfo info, boolean call) {
    Intent intent = new Intent(context, call ? VideoResponseActivity.class : HomeActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Using the notification id as request code gives one PendingIntent per notification;
    // FLAG_UPDATE_CURRENT updates an existing one with the same id instead of creating another.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, info.getId(), intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    // Posting with an id already shown replaces that notification.
    manager().notify(info.getId(), new NotificationCompat.Builder(context)
        .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(info.getTitle())
        .setContentText(info.getContent()).setContentIntent(pendingIntent).setAutoCancel(true)
        .build());
  }

  public void cancel(int id) {
    manager().cancel(id);
  }

  private NotificationManager manager() {
    return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }
}
