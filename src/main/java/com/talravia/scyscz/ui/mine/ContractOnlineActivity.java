/*
 * Shows the user's downloaded contract file in a WebView and lets the user start signing or open
 * the online record. initData sets up the web view, labels the button from the stored login info
 * and tries to load the file. setFile runs again on every onResume, so a file saved by
 * ContractWebActivity appears when the user comes back, and loadedFile keeps a loaded page from
 * reloading. A button click asks the server for the contract page URL and opens
 * ContractWebActivity. If the user confirmed starting to sign, gotoSign makes the next onResume
 * refresh the user info and relabel the button.
 */
package com.talravia.scyscz.ui.mine;

import android.view.View;

import com.talravia.copy.dialog.IValue;
import com.talravia.copy.helper.DialogHelper;
import com.talravia.copy.helper.WebViewLifeHelper;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.scyscz.api.ContractApi;
import com.talravia.scyscz.databinding.ActivityContractOnlineBinding;
import com.talravia.scyscz.global.AppConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.io.File;

// 在线合同查看
public class ContractOnlineActivity extends MyBindingActivity<ActivityContractOnlineBinding> {

    /**
     * Set only after a non-empty file is loaded; until then every onResume checks the disk again.
     */
    boolean loadedFile;

    @Override
    protected void initData() {
        // Both file-access settings are on because the page loaded below is built from a local
        // file path.
        binding.vWeb.getSettings().setAllowUniversalAccessFromFileURLs(true);
        binding.vWeb.getSettings().setAllowFileAccess(true);
        WebViewLifeHelper.bind(this, binding.vWeb);
        showApplyText();
        setFile();
    }

    /** The button's text follows the stored user's contract flag. */
    private void showApplyText() {
        binding.btApply.setText(AppConfig.getUserLoginInfo().isSignContract() ? "已签约，查看在线记录" : "开始签约");
    }

    private void setFile() {
        if (loadedFile) return;
        // This is the same path that ContractWebActivity saves downloads into.
        String filepath = AppConfig.getUserLoginInfo().getContractOnlineFilePath(getContext());
        File file = new File(filepath);
        // A missing or zero-length file counts as no contract: the empty hint shows and loadedFile
        // stays false, so the next resume retries.
        if (file.exists() && file.length() > 0) {
            loadedFile = true;
            binding.vWeb.loadUrl(AppConfig.getPDFUrl(filepath));
            binding.tvEmpty.setVisibility(View.GONE);
        } else {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only after the user confirmed "start signing". It is reset so that a later resume
        // does not refresh again.
        if (gotoSign) {
            requestRefreshUser();
            gotoSign = false;
        }
        setFile();
    }

    /**
     * Set in the confirm callback and read in onResume after returning from the signing page.
     */
    boolean gotoSign;

    @Override
    protected void setListener() {
        binding.btApply.setOnClickListener(v->{
            // Signed users open the record directly; others must confirm first, and only that path
            // sets gotoSign.
            if (AppConfig.getUserLoginInfo().isSignContract()) {
                requestContract();
            } else {
                DialogHelper.showConfirmDialog(getContext(), "是否开始签约？", ()->{
                    gotoSign = true;
                    requestContract();
                });
            }
        });
    }

    private void requestContract() {
        showLoadingDialog();
        // The server answers with the contract page URL as string data; an empty URL makes
        // ContractWebActivity.start return without opening anything.
        EasyHttp.post(this).api(ContractApi.GetContractHtml.builder()
                .userid(AppConfig.getUserLoginInfo().getId())
                .build()
        ).request(new OnHttpListener<HttpData<String>>() {
            @Override
            public void onSucceed(HttpData<String> data) {
                hideLoadingDialog();
                if (data.isSuccess()) {
                    ContractWebActivity.start(getContext(), data.getData());
                } else {
                    DialogHelper.showAlertDialog(getContext(), data.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                hideLoadingDialog();
                showToastForHttpFail(e);
            }
        });
    }

    /**
     * On success only the button label changes; loading the file is left to setFile in onResume.
     */
    private void requestRefreshUser() {
        AppConfig.refreshUserInfoForUpdateLocalInfo(getContext(), new IValue<Boolean>() {
            @Override
            public void onValue(Boolean aBoolean) {
                if (!aBoolean) {
                    showToast("刷新个人信息失败");
                } else {
                    showApplyText();
                }
            }
        });
    }
}
