/*
 * Turns each pushed message into a system notification that opens MessageActivity when tapped;
 * AppContext registers it with JPushManager at startup.
 */
package com.peldelia.returntrip.app.jpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ui.MessageActivity;

/**
 * 推送消息以通知显示给用户，点击打开消息中心
 */
public class MessageNotifier implements MessageListener {

    private static final String CHANNEL = "push";

    private final Context context;
    private int nextId = 1;

    public MessageNotifier(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Needed from Android 8.0 on, where a notification without a channel isn't shown.
            // Creating the same channel id again on later messages doesn't add another channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK is required because the activity is started from a non-activity context.
        Intent open = new Intent(context, MessageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // nextId grows with each message (1, 2, 3…), so every message gets its own notification
        // instead of replacing the last one; the count starts over when the process restarts.
        manager.notify(nextId++, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}
