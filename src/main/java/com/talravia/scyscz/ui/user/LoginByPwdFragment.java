/*
 * Password login form. It checks the agreement box, the phone and the password locally, then posts
 * the pair to the server. On a successful reply it hands the UserLoginInfo to the hosting activity
 * as a KEY_user_login_success message and does not navigate itself. The same container can be
 * swapped to LoginByVerifyCodeFragment, and the register link opens RegisterActivity.
 */
package com.talravia.scyscz.ui.user;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.MyBindingFragment;
import com.talravia.copy.ui.WebViewActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.UserApi;
import com.talravia.scyscz.beans.UserLoginInfo;
import com.talravia.scyscz.databinding.FragmentUserLoginByPwdBinding;
import com.talravia.scyscz.global.EventConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

public class LoginByPwdFragment extends MyBindingFragment<FragmentUserLoginByPwdBinding> {
    public static LoginByPwdFragment newInstance(){
        Bundle args = new Bundle();
        LoginByPwdFragment fragment = new LoginByPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Builds one text view from two spans: a plain hint-colored prefix and a theme-colored
        // clickable part that opens registration.
        SpanUtils.with(binding.tvRegister).append("暂无账号，").setForegroundColor(getColor(R.color.text_color_hint))
                .append("去注册").setClickSpan(getColor(R.color.bg_theme),false,view -> startActivity(RegisterActivity.getIntent(getContext())))
                .create();
        // Clicking the plain words of the agreement sentence toggles the checkbox, while the two
        // bracketed titles open the agreement and privacy pages in WebViewActivity.
        SpanUtils.with(binding.tvAgree).append("已阅读并同意").setClickSpan(getColor(R.color.text_color_hint),false,view->
                        binding.cbAgree.toggle())
                .append(" 《用户注册协议》 ").setClickSpan(getColor(R.color.bg_theme),false,view
                        ->WebViewActivity.start(getContext(), "http://app.example/Views/template/register.html",true))
                .append("以及").setClickSpan(getColor(R.color.text_color_hint),false,view
                        ->binding.cbAgree.toggle())
                .append(" 《隐私政策》 ").setClickSpan(getColor(R.color.bg_theme),false,view
                        ->WebViewActivity.start(getContext(), "http://app.example/Views/template/privacy.html",true))
                .create();
    }

    @Override
    protected void setListener() {
        binding.cbAgree.setOnClickListener(view->binding.cbAgree.setChecked(!binding.cbAgree.isChecked()));
        // Replaces this fragment with a new code-login fragment, so the phone number typed here is
        // not carried across.
        binding.tvByVerifyCode.setOnClickListener(view->FragmentUtils.replace(getActivity().getSupportFragmentManager(),
                LoginByVerifyCodeFragment.newInstance(),R.id.container));
        binding.btLogin.setOnClickListener(view -> {
            // The checks run in a fixed order and stop at the first failure, so only one toast
            // shows per tap.
            if (!binding.cbAgree.isChecked()){
                showToast("请先阅读《用户注册协议》与《隐私政策》，并同意其内容");
                return;
            }
            String mobile=UIHelperAction.getTextTrimString(binding.etPhone);
            String pwd= UIHelperAction.getTextTrimString(binding.etPwd);
            if (TextUtils.isEmpty(mobile)){
                showToast("请输入手机号");
                return;
            }
            if (!RegexUtils.isMobileExact(mobile)){
                showToast("请正确输入手机号");
                return;
            }
            // An empty value or one shorter than six characters after trimming is rejected; for
            // example "12345" fails and "123456" passes.
            if (TextUtils.isEmpty(pwd)||pwd.length()<6){
                showToast("请输入密码");
                return;
            }
            requestLogin(mobile,pwd);
        });
    }

    private void requestLogin(String mobile,String pwd) {
        showLoadingDialog();
        UserApi.LoginByPwd request = UserApi.LoginByPwd.builder().mobile(mobile).pwd(pwd).build();
        // Both callbacks close the loading dialog first. A reply with isSuccess false shows the
        // server message and leaves the form filled in for another try.
        EasyHttp.post(this).api(request).request(new OnHttpListener<HttpData<UserLoginInfo>>() {
            @Override
            public void onSucceed(HttpData<UserLoginInfo> data) {
                hideLoadingDialog();
                if (data.isSuccess()) {
                    // No navigation happens here; LoginActivity.onEvent acts on this message.
                    EventConfig.postMessage(EventConfig.KEY_user_login_success, data.getData());
                }else {
                    showToast(data.getMsg());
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
