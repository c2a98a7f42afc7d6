/*
 * Runs once after boot. It shows the minimum foreground notification, opens LoadingActivity in a
 * new task and then stops itself, so it never stays running.
 */
package com.zalmelix.module_app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

public class BootForegroundService extends Service {

    private static final String CHANNEL_ID = "boot.channel";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.i("Boot","onBind");
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("Boot", "onStartCommand");
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        // On Android 8 and later a notification needs an existing channel. Creating it only when
        // absent keeps the name and low importance set on the first run.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }

        // A service launched through startForegroundService must call startForeground soon
        // afterwards or the system stops the app, so this is done first.
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("App正在启动")
                .setSmallIcon(R.mipmap.ic_launcher)
                .build());
        Intent intent1 = new Intent(this, LoadingActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent1);
        stopSelf();
        return START_NOT_STICKY;
    }


}
