/*
 * Change-password form that needs the current password. It validates the three fields in order and
 * sends the old and new passwords with the stored user id. On success it posts
 * KEY_user_pwd_modify_success so ModifyPwdActivity can finish. A link in the hint text swaps this
 * fragment for ModifyPwdByVerifyCodeFragment in the same container.
 */
package com.talravia.scyscz.ui.user;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.MyBindingFragment;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.UserApi;
import com.talravia.scyscz.databinding.FragmentUserModifyPwdByPwdBinding;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.scyscz.global.EventConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

public class ModifyPwdByPwdFragment extends MyBindingFragment<FragmentUserModifyPwdByPwdBinding> {
    public static ModifyPwdByPwdFragment newInstance(){
        Bundle args = new Bundle();
        ModifyPwdByPwdFragment fragment = new ModifyPwdByPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        SpanUtils.with(binding.tvByVerifyCode).append("忘记密码？通过").setForegroundColor(getColor(R.color.text_color_hint))
                .append("验证码修改").setClickSpan(getColor(R.color.bg_theme),false,view -> {
                    // Uses replace on the activity's container so this fragment leaves and the
                    // code form takes its place, with the same slide animations the activity uses
                    // when it first adds a fragment.
                    FragmentTransaction transaction=getActivity().getSupportFragmentManager().beginTransaction();
                    Fragment fragment=ModifyPwdByVerifyCodeFragment.newInstance();
                    transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out,
                            R.anim.slide_left_in, R.anim.slide_left_out);
                    transaction.replace(R.id.container,fragment);
                    transaction.commit();
        })
                .create();
    }

    @Override
    protected void setListener() {
        binding.btModify.setOnClickListener(view -> {
            String pwdOld=UIHelperAction.getTextTrimString(binding.etPwdOld);
            // Here the old password is only checked for being non-empty.
            if (TextUtils.isEmpty(pwdOld)){
                showToast("请输入旧密码");
                return;
            }
            String pwd=UIHelperAction.getTextTrimString(binding.etPwd);
            // The new password must be six to eighteen letters, digits or underscores after
            // trimming. "abc_12" passes, while "abc-12" (hyphen) and "abc12" (five characters)
            // fail.
            if (!RegexUtils.isMatch("^[a-zA-Z0-9_]{6,18}$",pwd)){
                showToast("请正确输入密码，支持数字、下划线及大小写字母的组合");
                return;
            }
            String pwdSure=UIHelperAction.getTextTrimString(binding.etPwdSure);
            // Both fields are trimmed before comparing, so a trailing space in only one of them
            // does not count as a mismatch.
            if (!pwd.equals(pwdSure)){
                showToast("两次输入密码不一样");
                return;
            }
            // The user id comes from the stored login info, so this form expects a signed-in user.
            requestModify(UserApi.UpPwd.builder().userID(AppConfig.getUserLoginInfo().getId()).pwd(pwdOld).pwdNew(pwd).build());
        });
    }

    private void requestModify(UserApi.UpPwd request) {
        showLoadingDialog();
        EasyHttp.post(this).api(request).request(new OnHttpListener<HttpData>() {
            @Override
            public void onSucceed(HttpData data) {
                hideLoadingDialog();
                // The server message is shown on both outcomes; only success posts the event that
                // closes the activity.
                showToast(data.getMsg());
                if (data.isSuccess()) {
                    EventConfig.postMessage(EventConfig.KEY_user_pwd_modify_success);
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
