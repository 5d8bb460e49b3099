// Stand-in for EasyHttp's EasyLog (for this build): logs response text when logging is enabled.
package com.hjq.http;

import android.util.Log;

public final class EasyLog {

    private EasyLog() {
    }

    public static void json(String json) {
        EasyConfig config = EasyConfig.getInstance();
        if (config != null && config.isLogEnabled()) {
            Log.d("EasyHttp", String.valueOf(json));
        }
    }
}
