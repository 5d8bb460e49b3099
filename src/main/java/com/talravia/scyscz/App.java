/*
 * Sets up the application process: MultiDex is installed when the base context attaches, then
 * onCreate starts the shared CopyApplication library, registers a notification channel, and calls
 * the two AliPushHelper init methods in that order. The CopyApplication.init call runs first,
 * before the helper-based setup that follows it.
 */
package com.talravia.scyscz;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;

import androidx.multidex.MultiDex;

import com.talravia.copy.CopyApplication;
import com.talravia.copy.helper.NotificationChannelHelper;
import com.talravia.scyscz.global.AliPushHelper;
import com.talravia.scyscz.ui.main.MainActivity;
import com.hjq.http.config.RequestServer;

public class App extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files are installed before any of their classes can be needed.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The anonymous IInit supplies the callbacks the library asks for: MainActivity is the
        // activity it restarts into after a crash, and the request server is built from a host
        // plus the "/v1" path.
        CopyApplication.init(this, new CopyApplication.IInit() {
            @Override
            public Class<? extends Activity> getCrashRestartActivityClass() {
                return MainActivity.class;
            }

            @Override
            public RequestServer getRequestServer() {
                // The system property points a run at another server, e.g. the stub in stubs/server.
                return new RequestServer(System.getProperty("app.server", "http://api.example"), "/v1");
            }
        });

        NotificationChannelHelper.with(this).addChannel(new NotificationChannelHelper.IAddChannel() {
            @Override
            public NotificationChannel get() {
                // Channel id "0" is the id a notification must name to post on this channel.
                // NotificationChannel exists from API level 26, and IMPORTANCE_HIGH allows sound
                // and heads-up display.
                NotificationChannel notificationChannel = new NotificationChannel("0","消息通知", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("收到系统通知");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                // Entries alternate off and on durations in milliseconds: wait 100 ms, vibrate 200
                // ms, pause 300 ms, vibrate 400 ms, and so on.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400}); //设置震动
                return notificationChannel;
            }
        });

        AliPushHelper.initMANService(this);
        AliPushHelper.initPushService(this);

    }
}
