/*
 * Handles an HTTP result for SettingActivity. Success and failure both close the loading dialog
 * and call exit(), so the user is logged out whatever the server answers.
 */
package com.talravia.scyscz.ui.mine;

import com.talravia.copy.request.HttpData;
import com.hjq.http.listener.OnHttpListener;

class LogoutListener  implements OnHttpListener<HttpData> {

    final SettingActivity activity;

    LogoutListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpData result) {
        activity.hideLoadingDialog();
        activity.exit();
    }

    @Override
    public void onFail(Exception e) {
        activity.hideLoadingDialog();
        activity.exit();
    }
}
