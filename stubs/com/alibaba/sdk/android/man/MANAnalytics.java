/* Stand-in for Alibaba MAN analytics (com.alibaba.sdk.android.man) in this build: records nothing. */
package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;

public class MANAnalytics {

    public void setChannel(String channel) {
    }

    public void setAppVersion(String appVersion) {
    }

    public void init(Application application, Context context) {
    }
}
