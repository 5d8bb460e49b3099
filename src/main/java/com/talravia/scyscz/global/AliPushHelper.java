/*
 * Static helpers around the push SDK and MANService analytics, all driven from an Application.
 * initMANService configures analytics with a fixed channel and version, and then starts it.
 * initPushService initialises PushServiceFactory and registers the device. bindPush and unBindPush
 * later use the cloud push service from that same factory. Every SDK result is only written to the
 * log, so callers never learn whether a step failed.
 */
package com.talravia.scyscz.global;

import android.app.Application;
import android.util.Log;

import com.alibaba.sdk.android.man.MANService;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class AliPushHelper {
    /**
     * Static and package-visible, and null until initMANService assigns it.
     */
    static MANService manService;
    private static final String TAG = "AliPushHelper";

    public static void initMANService(Application application) {
        manService = MANServiceProvider.getService();
        // Channel and version are set before init, so analytics starts with these values already
        // in place.
        manService.getMANAnalytics().setChannel("Android 1.0");
        manService.getMANAnalytics().setAppVersion("1.0");
        manService.getMANAnalytics().init(application, application);
    }


    public static void initPushService(Application application) {
        PushServiceFactory.init(application);
        // Registration reports back through the callback, and both outcomes are only logged, with
        // no retry and no flag kept.
        PushServiceFactory.getCloudPushService().register(application, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i(TAG, "init cloudchannel success" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * Binds the push account alias.
     *
     * @param bindTag account alias
     */
    public static void bindPush(final String bindTag) {
        // bindTag is final so the callback can include it in the success log, and a failed bind is
        // only logged.
        PushServiceFactory.getCloudPushService().bindAccount(bindTag, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, bindTag + "设置阿里云推送别名成功！" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d(TAG, "设置阿里云推送别名失败errorcode:" + errorCode + " -- errorMessage:" + errorMessage);

            }
        });
    }

    public static void unBindPush() {
        // Takes no account argument and unbinds whatever account the push service currently holds,
        // logging either outcome.
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "解除推送账号绑定成功！" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d(TAG, "解除推送账号绑定失败:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }
}
