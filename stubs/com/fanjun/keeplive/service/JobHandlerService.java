// Stand-in for the keep-alive library: its JobHandlerService, a foreground service that shows the
// notification App configures in KeepLive, then calls the app's working callback; a tap on the
// notification comes back here and goes to the configured click listener.
package com.fanjun.keeplive.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fanjun.keeplive.KeepLive;

public class JobHandlerService extends Service {

    public static final String ACTION_NOTIFICATION_CLICK = "com.fanjun.keeplive.NOTIFICATION_CLICK";
    private static final String CHANNEL_ID = "keep_live";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_NOTIFICATION_CLICK.equals(intent.getAction())) {
            KeepLive.foregroundNotification.clickListener.onNotificationClick(this, intent);
            return START_STICKY;
        }
        NotificationManagerCompat.from(this).createNotificationChannel(
                new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName(KeepLive.foregroundNotification.title)
                        .build());
        PendingIntent contentIntent = PendingIntent.getService(this, 0,
                new Intent(this, JobHandlerService.class).setAction(ACTION_NOTIFICATION_CLICK),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(KeepLive.foregroundNotification.title)
                .setContentText(KeepLive.foregroundNotification.content)
                .setSmallIcon(KeepLive.foregroundNotification.icon)
                .setContentIntent(contentIntent)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        KeepLive.keepLiveService.onWorking();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
