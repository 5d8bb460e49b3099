/*
 * Opens a server-supplied contract URL in the shared web view screen and saves anything the page
 * downloads to the user's contract file path. ContractOnlineActivity reads that same path when it
 * resumes. start returns without launching when the URL is empty.
 */
package com.talravia.scyscz.ui.mine;

import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.talravia.copy.databinding.ActivityWebViewBinding;
import com.talravia.copy.dialog.IValue;
import com.talravia.copy.helper.DialogHelper;
import com.talravia.copy.ui.WebViewActivity;
import com.talravia.scyscz.global.AppConfig;

import java.io.File;

// 签名合同
public class ContractWebActivity extends WebViewActivity<ActivityWebViewBinding> {

    /**
     * Shows the title bar by default.
     */
    public static void start(Context context, String url) {
        start(context, url, true);
    }

    public static void start(Context context, String url, boolean showTitle) {
        if (TextUtils.isEmpty(url)) return;
        context.startActivity(getEmptyIntent(url, showTitle).setComponent(new ComponentName(context, ContractWebActivity.class)));
    }

    @Override
    protected void initData() {
        // File access is enabled before super.initData runs, so the setting is already in place
        // while the base class sets up the view.
        binding.wvBrowserView.getSettings().setAllowFileAccess(true);
        super.initData();
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The path comes from the login info, so each user has a separate contract file.
        String path = AppConfig.getUserLoginInfo().getContractOnlineFilePath(getContext());
        // The dialog creates the file, but not the user's folder it sits in.
        FileUtils.createOrExistsDir(new File(path).getParentFile());
        DialogHelper.showDownloadDialog(getContext(), url,  path, new IValue<Boolean>() {
            @Override
            public void onValue(Boolean aBoolean) {

            }
        });
    }
}
