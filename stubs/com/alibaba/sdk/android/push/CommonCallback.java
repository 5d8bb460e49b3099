/* Stand-in for Alibaba Cloud push's CommonCallback (com.alibaba.sdk.android.push) in this build. */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
