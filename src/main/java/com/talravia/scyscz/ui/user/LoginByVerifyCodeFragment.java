/*
 * Verification-code login form with a one-minute resend countdown. The send time is stored in
 * shared preferences under KEY_verify_code_time_login, and runnable_verify_code recomputes the
 * button state from it once a second on the main handler. Because the time is stored, the
 * countdown survives the fragment being recreated or swapped out and back. Sending a code and
 * logging in are separate requests, and a successful login is handed to the hosting activity as a
 * KEY_user_login_success message. onDestroyView stops the repeating runnable.
 */
package com.talravia.scyscz.ui.user;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.helper.HandlerHelper;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.MyBindingFragment;
import com.talravia.copy.ui.WebViewActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.UserApi;
import com.talravia.scyscz.beans.UserLoginInfo;
import com.talravia.scyscz.databinding.FragmentUserLoginByVerifyCodeBinding;
import com.talravia.scyscz.global.EventConfig;
import com.talravia.scyscz.global.SPConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

public class LoginByVerifyCodeFragment extends MyBindingFragment<FragmentUserLoginByVerifyCodeBinding> {
    //超时1分钟
    long verify_interval_time=1000*60;
    public static LoginByVerifyCodeFragment newInstance(){
        Bundle args = new Bundle();
        LoginByVerifyCodeFragment fragment = new LoginByVerifyCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Called only after the server accepts a code request; it records the send moment on the
     * elapsedRealtime clock and starts the countdown at once.
     */
    private void setVerifyCodeTimeNow(){
        // The true flag makes SPUtils write with commit rather than apply, so the write has
        // finished before this method returns.
        SPUtils.getInstance(SPConfig.NAME_app).put(SPConfig.KEY_verify_code_time_login,SystemClock.elapsedRealtime(),true);
        HandlerHelper.main().post(runnable_verify_code);
    }
    /**
     * Repaints the button every second until the interval has passed. Example: sent at 100000 ms
     * and now 130500 ms gives timePass = 30500, so it shows (60000 - 30500) / 1000 = 29 s.
     */
    Runnable runnable_verify_code=new Runnable() {
        @Override
        public void run() {
            // This key is the shared state of the countdown: setVerifyCodeTimeNow writes it, and
            // every tick reads it.
            long lastTime=SPUtils.getInstance(SPConfig.NAME_app).getLong(SPConfig.KEY_verify_code_time_login);
            long timePass= SystemClock.elapsedRealtime()-lastTime;
            // elapsedRealtime restarts at zero after a reboot, so a time stored before it gives a
            // negative timePass. That counts as expired rather than as a very long wait.
            if (timePass>verify_interval_time||timePass<0){
                binding.btVerifyCode.setText("获取验证码");
                binding.btVerifyCode.setEnabled(true);
            }else{
                // With 800 ms left (timePass 59200) the label reads "0 s". The next tick sees
                // 60200, which is past the interval, and re-enables the button.
                binding.btVerifyCode.setText(String.format("%d s",(int)(verify_interval_time-timePass)/1000));
                binding.btVerifyCode.setEnabled(false);
                // The runnable reschedules itself only while the interval runs; once it has
                // expired the chain stops until another code is sent.
                HandlerHelper.main().postDelayed(this,1000);
            }
        }
    };
    @Override
    protected void initData() {
        // Runs one tick on open, so a countdown started by an earlier instance of this fragment
        // resumes instead of showing an enabled button.
        HandlerHelper.main().post(runnable_verify_code);
        SpanUtils.with(binding.tvRegister).append("暂无账号，").setForegroundColor(getColor(R.color.text_color_hint))
                .append("去注册").setClickSpan(getColor(R.color.bg_theme),false,view -> startActivity(RegisterActivity.getIntent(getContext())))
                .create();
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
        binding.tvByPwd.setOnClickListener(view->FragmentUtils.replace(getActivity().getSupportFragmentManager(),
                LoginByPwdFragment.newInstance(),R.id.container));
        // The send button needs only a valid phone number; the agreement box is checked only at
        // login.
        binding.btVerifyCode.setOnClickListener(view -> {
            String mobile= UIHelperAction.getTextTrimString(binding.etPhone);
            // An empty field also fails this match, so there is no separate empty check here.
            if (!RegexUtils.isMobileExact(mobile)){
                showToast("请输入正确手机号码");
                return;
            }
            requestVerifyCode(mobile);
        });
        binding.btLogin.setOnClickListener(view -> {
            if (!binding.cbAgree.isChecked()){
                showToast("请先阅读《用户注册协议》与《隐私政策》，并同意其内容");
                return;
            }
            String mobile= UIHelperAction.getTextTrimString(binding.etPhone);
            String code= UIHelperAction.getTextTrimString(binding.etVerifyCode);
            if (!RegexUtils.isMobileExact(mobile)){
                showToast("请输入正确手机号码");
                return;
            }
            if (TextUtils.isEmpty(code)){
                showToast("请输入验证码");
                return;
            }
            requestLogin(mobile,code);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this call the runnable would keep running after the view is destroyed, since it
        // posts itself again every second and refers to this fragment's binding.
        HandlerHelper.main().removeCallbacks(runnable_verify_code);
    }

    private void requestVerifyCode(String mobile) {
        showLoadingDialog();
        UserApi.GetLoginValidateCode request = UserApi.GetLoginValidateCode.builder().mobile(mobile)
                .type_(0).build();
        // The server message is shown whether or not the request succeeded. The countdown starts
        // only on success, so a rejected request leaves the button enabled.
        EasyHttp.get(this).api(request).request(new OnHttpListener<HttpData>() {
            @Override
            public void onSucceed(HttpData data) {
                hideLoadingDialog();
                showToast(data.getMsg());
                if (data.isSuccess()) {
                    setVerifyCodeTimeNow();
                }
            }

            @Override
            public void onFail(Exception e) {
                hideLoadingDialog();
                showToastForHttpFail(e);
            }
        });
    }

    private void requestLogin(String mobile,String code) {
        showLoadingDialog();
        UserApi.LoginByValidateCode request = UserApi.LoginByValidateCode.builder().mobile(mobile)
                .validateCode(code).build();
        // Reply handling matches the password form: success posts the login message, and otherwise
        // the server message is shown and the form stays filled in for another try.
        EasyHttp.post(this).api(request).request(new OnHttpListener<HttpData<UserLoginInfo>>() {
            @Override
            public void onSucceed(HttpData<UserLoginInfo> data) {
                hideLoadingDialog();
                if (data.isSuccess()) {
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
