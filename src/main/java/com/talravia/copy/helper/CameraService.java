/*
 * Runs as a foreground service that shows a notification saying a photo result is awaited, and it
 * offers no binding.
 */
package com.talravia.copy.helper;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.talravia.copy.R;

public class CameraService extends Service {
    /**
     * On Android O and later, a channel with this id must already exist, or the foreground
     * notification cannot be posted.
     */
    public static final String CHANEL_CAMERA = "camera";

    public CameraService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder = new Notification.Builder(getBaseContext())
                .setContentTitle("提示")
                .setContentText("等待拍照结果中")
                .setSmallIcon(R.drawable.bg_transparent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANEL_CAMERA);
        }
        // Id 1 names the notification, so starting again with the same id updates it rather than
        // adding another.
        startForeground(1, builder.build());
        return super.onStartCommand(intent, flags, startId);
    }
}
