/*
 * Creates notification channels through the system NotificationManager, in a chain started by
 * with.
 */
package com.talravia.copy.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationChannelHelper {
    public static NotificationChannelHelper with(Context context) {
        return new NotificationChannelHelper(context);
    }

    /**
     * Below Android O the supplier is never called, so NotificationChannel, which those versions
     * lack, is never touched.
     */
    public NotificationChannelHelper addChannel(IAddChannel iAddChannel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        notificationManager.createNotificationChannel(iAddChannel.get());
        return this;
    }

    public NotificationManager notificationManager;

    private NotificationChannelHelper(Context context) {
        this.notificationManager = context.getSystemService(NotificationManager.class);
    }

    public interface IAddChannel {
        NotificationChannel get();
    }
}
