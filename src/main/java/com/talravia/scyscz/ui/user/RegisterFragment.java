/*
 * Collects phone, verification code, password and consent to the agreements to create an account.
 * Tapping btVerifyCode stores the current elapsed-realtime clock in shared preferences, starts the
 * once-a-second countdown runnable and requests a type 2 code, all before the server replies.
 * btRegister runs the field checks in order and, when all pass, posts the registration and
 * finishes the activity on success. The consent text toggles cbAgree from its plain parts, while
 * its two titled parts only show a toast.
 */
package com.talravia.scyscz.ui.user;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.helper.HandlerHelper;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.MyBindingFragment;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.UserApi;
import com.talravia.scyscz.databinding.FragmentRegisterBinding;
import com.talravia.scyscz.global.SPConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

public class RegisterFragment extends MyBindingFragment<FragmentRegisterBinding> {


    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    long verify_interval_time = 60 * 1000L; // 1min计时
    /**
     * Same countdown as the password-change screen, but keyed on the registration time record. 20
     * s after a tap it shows (60,000 − 20,000) / 1000 = "40 s" and stays disabled. Once more than
     * 60,000 ms pass, or the gap is negative after a reboot resets elapsedRealtime, it re-enables
     * the button and stops re-posting.
     */
    Runnable runnable_verify_code = new Runnable() {
        @Override
        public void run()
        {
            long lastTime = SPUtils.getInstance(SPConfig.NAME_app).getLong(SPConfig.KEY_verify_code_time_register);
            long timePass = SystemClock.elapsedRealtime() - lastTime;

            if (timePass > verify_interval_time || timePass < 0L)
            {
                binding.btVerifyCode.setText("获取验证码");
                binding.btVerifyCode.setEnabled(true);
            }
            else
            {
                binding.btVerifyCode.setText(String.format("%d s", (int) (verify_interval_time - timePass) / 1000));
                binding.btVerifyCode.setEnabled(false);
                HandlerHelper.main().postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the queued tick so the runnable cannot touch binding after the view is gone.
        HandlerHelper.main().removeCallbacks(runnable_verify_code);
    }

    @Override
    protected void initData() {
        // Resumes any cooldown still running from an earlier visit, since the start time is read
        // from preferences.
        HandlerHelper.main().post(runnable_verify_code);

        SpanUtils.with(binding.tvAgree)
                .append("请阅读并同意")
                .setClickSpan(getColor(R.color.text_color_hint), false, view -> toggleAgree())
                .append(" 《用户服务协议》 ")
                .setClickSpan(getColor(R.color.bg_theme), false, view -> showToast("服务协议"))
                .append("以及")
                .setClickSpan(getColor(R.color.text_color_hint), false, view -> toggleAgree())
                .append(" 《隐私政策》 ")
                .setClickSpan(getColor(R.color.bg_theme), false, view -> showToast("隐私政策"))
                .create();

        // The action bound for IME_ACTION_DONE on the code field performs a click on btRegister,
        // so it goes through the same checks as a tap.
        UIHelperAction.bindEditAction(binding.etVerifyCode, EditorInfo.IME_ACTION_DONE, () -> {
            binding.btRegister.performClick();
        });
    }

    private void toggleAgree()
    {
        binding.cbAgree.toggle();
    }

    @Override
    protected void setListener() {
        binding.btVerifyCode.setOnClickListener(v -> {
            if (!RegexUtils.isMobileExact(binding.etPhone.getText().toString()))
            {
                showToast("请输入正确的手机号码");
                return;
            }

            // The cooldown starts before the request and regardless of its result, unlike the
            // password-change screen, so a failed request still locks the button for a minute.
            SPUtils.getInstance(SPConfig.NAME_app).put(SPConfig.KEY_verify_code_time_register, SystemClock.elapsedRealtime(), true); // 记录当前时间
            HandlerHelper.main().post(runnable_verify_code);
            requestVerifyCode(binding.etPhone.getText().toString());
        });

        binding.btRegister.setOnClickListener(v -> {
            // The phone is checked untrimmed here, and requestRegister rereads the same untrimmed
            // text when building the request.
            if (!RegexUtils.isMobileExact(binding.etPhone.getText().toString()))
            {
                showToast("请输入正确的手机号码");
                return;
            }

            if (TextUtils.isEmpty(binding.etVerifyCode.getText().toString()))
            {
                showToast("请输入收到的验证码");
                return;
            }

            String pwd = UIHelperAction.getTextTrimString(binding.etPwd);
            // Same 6–18 character rule over letters, digits and underscore, checked on the trimmed
            // text.
            if (!RegexUtils.isMatch("^[a-zA-Z0-9_]{6,18}$", pwd))
            {
                showToast("请正确输入密码，支持数字、下划线及大小写字母的组合");
                return;
            }

            String pwd_sure = UIHelperAction.getTextTrimString(binding.etPwdSure);
            if (!pwd.equals(pwd_sure))
            {
                showToast("两次输入密码不一样");
                return;
            }

            // Consent is checked last, after all field checks pass.
            if (!binding.cbAgree.isChecked())
            {
                showToast("请阅读并同意相关协议与政策");
                return;
            }

            requestRegister();
        });

        binding.cbAgree.setOnClickListener(v -> {
            binding.cbAgree.toggle();
        });
    }

    private void requestVerifyCode(String mobile)
    {
        // Type 2 asks for a registration code.
        EasyHttp.get(this).api(UserApi.GetLoginValidateCode.builder().mobile(mobile).type_(2).build()).request(new OnHttpListener<HttpData>() {
            @Override
            public void onSucceed(HttpData result) {
                // No loading dialog for this request; only the server message is shown, and the
                // countdown is unaffected by the result.
                showToast(result.getMsg());
            }

            @Override
            public void onFail(Exception e) {
                showToastForHttpFail(e);
            }
        });
    }

    private void requestRegister()
    {
        showLoadingDialog();
        // Fields are read again at send time: phone and code raw, password trimmed, matching how
        // each was validated.
        EasyHttp.post(this).api(UserApi.Register.builder()
                .mobile(binding.etPhone.getText().toString())
                .pwd(UIHelperAction.getTextTrimString(binding.etPwd))
                .validateCode(binding.etVerifyCode.getText().toString())
                .build()).request(new OnHttpListener<HttpData>() {
            @Override
            public void onSucceed(HttpData result) {
                hideLoadingDialog();
                showToast(result.getMsg());
                // Back to the login screen that opened registration.
                if (result.isSuccess()) getActivity().finish();
            }

            @Override
            public void onFail(Exception e) {
                hideLoadingDialog();
                showToastForHttpFail(e);
            }
        });
    }
}
