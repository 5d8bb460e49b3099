/*
 * Stand-in for Alibaba Cloud push's CloudPushService (com.alibaba.sdk.android.push) in this build:
 * there is no push service here, so every call answers onFailed.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public class CloudPushService {
    private static final String ERROR_CODE = "-1";
    private static final String ERROR_MESSAGE = "no push service is reachable in this build";

    public void register(Context context, CommonCallback callback) {
        callback.onFailed(ERROR_CODE, ERROR_MESSAGE);
    }

    public void bindAccount(String account, CommonCallback callback) {
        callback.onFailed(ERROR_CODE, ERROR_MESSAGE);
    }

    public void unbindAccount(CommonCallback callback) {
        callback.onFailed(ERROR_CODE, ERROR_MESSAGE);
    }
}
