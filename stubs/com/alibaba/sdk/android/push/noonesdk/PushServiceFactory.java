/* Stand-in for Alibaba Cloud push's PushServiceFactory in this build: init does nothing. */
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService();

    public static void init(Application application) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
