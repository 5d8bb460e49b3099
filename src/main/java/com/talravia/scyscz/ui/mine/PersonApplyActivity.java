/*
 * One screen serves three steps of the individual-business process, chosen by the "mode" extra: 0
 * apply or cancel, 1 business registration, 2 tax registration. On open it fetches a StateInfo,
 * and its stater code sets both the button label and whether a click may submit. An allowed click
 * asks for confirmation and then posts an apply type: 1 apply, 4 cancel, 2 business registration,
 * 3 tax registration. Success closes with RESULT_OK; any failure leaves the screen open with a
 * toast.
 */
package com.talravia.scyscz.ui.mine;

import android.content.Context;
import android.content.Intent;

import com.talravia.copy.helper.DialogHelper;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.scyscz.api.UserApi;
import com.talravia.scyscz.api.UserIndividualApi;
import com.talravia.scyscz.beans.StateInfo;
import com.talravia.scyscz.databinding.ActivityPersonApplyBinding;
import com.talravia.scyscz.global.AppConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

// 申请成为个体户  工商执照  税务登记
public class PersonApplyActivity extends MyBindingActivity<ActivityPersonApplyBinding> {

    public static void startForArgs(Context context, int mode) {
        Intent intent = new Intent(context, PersonApplyActivity.class);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    int mode;

    /**
     * Null until a status request succeeds with data; clicks depend on it.
     */
    StateInfo data;

    @Override
    protected void initData() {
        // A missing extra gives -1 and closes the screen. Modes above 2 get an empty title and a
        // click that does nothing.
        mode = getIntent().getIntExtra("mode", -1);
        if (mode < 0) {
            finish();
            return;
        }

        binding.titleBar.setTitleText(
                mode == 0
                        ? "个体户申请"
                        : mode == 1
                        ? "工商登记"
                        : mode == 2
                        ? "税务登记" :"");

        requestStatus();
    }

    @Override
    protected void setListener() {
        binding.btApply.setOnClickListener(v->{
            // A click before the status arrives, or after a failed fetch, re-requests the status
            // instead of submitting.
            if (data == null) {
                requestStatus();
                return;
            }
            if (mode == 0) {
                // In mode 0, stater 0 submits type 1 and stater 9 submits type 4. Any other code
                // shows the current state name; for example, stater 1 shows "under review".
                if (data.getStater() == 0) {
                    DialogHelper.showConfirmDialog(getContext(), "确定提交个体户审核申请？", ()->{
                        requestApply(1);
                    });
                } else if (data.getStater() == 9) {
                    DialogHelper.showConfirmDialog(getContext(), "确定提交注销个体户申请？", ()->{
                        requestApply(4);
                    });
                } else {
                    showToast(String.format("当前步骤处于%s，不可进行个体户申请/注销", data.getPersonApplyStateCN()));
                }
            } else if (mode == 1) {
                // Business registration can be submitted only at stater 2.
                if (data.getStater() == 2) {
                    DialogHelper.showConfirmDialog(getContext(), "确定完成了工商登记，并提交开始审核申请？", ()->{
                        requestApply(2);
                    });
                } else {
                    showToast(String.format("当前步骤处于%s，不可进行工商登记", data.getPersonApplyStateCN()));
                }
            } else if (mode == 2) {
                // Tax registration can be submitted only at stater 5.
                if (data.getStater() == 5) {
                    DialogHelper.showConfirmDialog(getContext(), "确定完成了税务登记，并提交开始审核申请？", ()->{
                        requestApply(3);
                    });
                } else {
                    showToast(String.format("当前步骤处于%s，不可进行税务登记", data.getPersonApplyStateCN()));
                }
            }
        });
    }

    private void setButtonText() {
        // A success without data leaves the label; a click asks for the status again.
        if (data == null) {
            return;
        }
        // Stays empty when mode is outside 0–2.
        String buttonText = "";
        if (mode == 0) {
            // The default label covers stater 0 and every code not listed, so the "apply" text can
            // show while a click is refused.
            switch (data.getStater()) {
                case 1:
                    buttonText = "申请个体户审核中";
                    break;
                case 9:
                    buttonText = "注销个体户";
                    break;
                case 10:
                    buttonText = "注销个体户审核中";
                    break;
                default:
                    buttonText = "申请成为个体户";
                    break;
            }
        } else if (mode == 1) {
            switch (data.getStater()) {
                case 4: // 工商登记申请中
                    buttonText = "申请工商登记审核中";
                    break;
                default:
                    buttonText = "申请工商登记";
                    break;
            }
        } else if (mode == 2) {
            switch (data.getStater()) {
                case 6: // 税务登记申请中
                    buttonText = "申请税务登记审核中";
                    break;
                default:
                    buttonText = "申请税务登记";
                    break;
            }
        }
        binding.btApply.setText(buttonText);
    }

    private void requestStatus() {
        showLoadingDialog();
        EasyHttp.get(this).api(UserIndividualApi.GetUserIndividualStatus.builder()
                .userid(AppConfig.getUserLoginInfo().getId())
                .build()
        ).request(new OnHttpListener<HttpData<StateInfo>>() {
            @Override
            public void onSucceed(HttpData<StateInfo> result) {
                hideLoadingDialog();
                if (result.isSuccess()) {
                    // The whole status is replaced, and the label is recomputed from it.
                    data = result.getData();
                    setButtonText();
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                hideLoadingDialog();
                showToastForHttpFail(e);
            }
        });
    }

    private void requestApply(int applyType) {
        showLoadingDialog();
        // type_ carries the step code chosen in setListener: 1, 2, 3 or 4.
        EasyHttp.post(this).api(UserApi.ApplyIndividual.builder()
                .userID(AppConfig.getUserLoginInfo().getId())
                .type_(applyType)
                .build()
        ).request(new OnHttpListener<HttpData>() {
            @Override
            public void onSucceed(HttpData data) {
                hideLoadingDialog();
                // The server message is shown in both cases; only success closes the screen.
                showToast(data.getMsg());
                if (data.isSuccess()){
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFail(Exception e) {
                hideLoadingDialog();
                showToastForHttpFail(e);
            }
        });
    }
}
