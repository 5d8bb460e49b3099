/*
 * Push receiver whose every SDK callback only logs its arguments under one tag. Nothing is shown,
 * stored or forwarded here, so incoming notifications and messages cause no app behaviour beyond
 * the log line.
 */
package com.talravia.scyscz.receiver;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public class MyMessageReceiver extends MessageReceiver {

    @Override
    protected void onNotification(Context context, String s, String s1, Map<String, String> map) {
        // The extras map is printed through its toString, so no single entry is read or acted on.
        Log.d("MPS:AgooMessageReceiver", "onNotification() called with: context = [" + context + "], s = [" + s + "], s1 = [" + s1 + "], map = [" + map + "]");
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // Only the message object's string form is logged, and none of its fields are read.
        Log.d("MPS:AgooMessageReceiver", "onMessage() called with: context = [" + context + "], cPushMessage = [" + cPushMessage + "]");
    }

    @Override
    protected void onNotificationOpened(Context context, String s, String s1, String s2) {
        // Opening a notification starts no screen from here; the three strings are just logged.
        Log.d("MPS:AgooMessageReceiver", "onNotificationOpened() called with: context = [" + context + "], s = [" + s + "], s1 = [" + s1 + "], s2 = [" + s2 + "]");
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {
        // Logged the same way as an opened notification, with no action taken.
        Log.d("MPS:AgooMessageReceiver", "onNotificationClickedWithNoAction() called with: context = [" + context + "], s = [" + s + "], s1 = [" + s1 + "], s2 = [" + s2 + "]");
    }

    @Override
    protected void onNotificationRemoved(Context context, String s) {
        // Only the string argument is logged, and no local state changes because none is kept.
        Log.d("MPS:AgooMessageReceiver", "onNotificationRemoved() called with: context = [" + context + "], s = [" + s + "]");
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map, int i, String s2, String s3) {
        // All seven arguments, including the int and the map, are logged as they arrive, and
        // nothing is displayed in the app.
        Log.d("MPS:AgooMessageReceiver", "onNotificationReceivedInApp() called with: context = [" + context + "], s = [" + s + "], s1 = [" + s1 + "], map = [" + map + "], i = [" + i + "], s2 = [" + s2 + "], s3 = [" + s3 + "]");
    }

}
