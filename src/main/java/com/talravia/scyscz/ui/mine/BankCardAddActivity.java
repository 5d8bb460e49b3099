/*
 * Collects the holder name, bank and card number and checks that each is filled in. It then posts
 * the binding request with the user's id and the trimmed bank and card text. The holder name is
 * prefilled from the stored user, and the bank comes back from the dictionary selector. On success
 * the activity returns RESULT_OK to its caller and closes.
 */
package com.talravia.scyscz.ui.mine;

import android.app.Activity;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.scyscz.api.BankCardApi;
import com.talravia.scyscz.beans.DictionaryInfo;
import com.talravia.scyscz.databinding.ActivityBankCardAddBinding;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.scyscz.ui.selector.DictionarySelectorActivity;

/**
 * Binds a new bank card to the user; the bank is picked from the dictionary's bank list (mode 6).
 */
public class BankCardAddActivity extends MyBindingActivity<ActivityBankCardAddBinding> {

    @Override
    protected void initData() {
        binding.etUserName.setText(AppConfig.getUserLoginInfo().getName());
    }

    @Override
    protected void setListener() {
        // The result callback receives the chosen DictionaryInfo under the key "data", and only
        // its NAME is written into the bank field.
        binding.etBank.setOnClickListener(v -> startActivityForResult(DictionarySelectorActivity.getIntent(getContext(), 6), (resultCode, data) -> {
            // A cancelled pick leaves the field unchanged.
            if (resultCode == Activity.RESULT_OK) {
                binding.etBank.setText(((DictionaryInfo) data.getSerializableExtra("data")).getNAME());
            }
        }));
        binding.btCommit.setOnClickListener(v -> {
            // Checks run in form order and stop at the first empty field, so only one message
            // shows at a time.
            if (UIHelperAction.isTextEmpty(binding.etUserName)) {
                showToast("请输入持卡人姓名");
                return;
            }
            if (UIHelperAction.isTextEmpty(binding.etBank)) {
                showToast("请选择开户银行");
                return;
            }
            if (UIHelperAction.isTextEmpty(binding.etCardNumber)) {
                showToast("请输入银行卡号");
                return;
            }
            requestBinding();
        });
    }

    private void requestBinding() {
        // The dialog blocks input until an answer arrives, and both callbacks hide it first.
        showLoadingDialog();
        EasyHttp.post(this).api(BankCardApi.BindingCard.builder()
                .userID(AppConfig.getUserLoginInfo().getId())
                .bank(UIHelperAction.getTextTrimString(binding.etBank))
                .bankCardNo(UIHelperAction.getTextTrimString(binding.etCardNumber))
                .build()).request(new OnHttpListener<HttpData>() {
            @Override
            public void onSucceed(HttpData result) {
                hideLoadingDialog();
                // The server's message is shown whether or not the binding worked.
                showToast(result.getMsg());
                if (result.isSuccess()) {
                    // RESULT_OK tells the calling screen that a card was added.
                    setResult(Activity.RESULT_OK);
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
