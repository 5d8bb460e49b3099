/*
 * Lets a user set a new password using a phone number and a texted verification code, with a link
 * that swaps in ModifyPwdByPwdFragment for the old-password route. A successful code request
 * stores the elapsed-realtime clock in shared preferences and posts the countdown runnable, which
 * repaints btVerifyCode each second for sixty seconds. Keeping the start time in preferences lets
 * initData resume the countdown when the view is rebuilt. btLogin validates phone, code, password
 * and confirmation in order, then posts the change.
 */
package com.talravia.scyscz.ui.user;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.talravia.copy.action.UIHelperAction;
import com.talravia.copy.helper.HandlerHelper;
import com.talravia.copy.request.HttpData;
import com.talravia.copy.ui.MyBindingFragment;
import com.talravia.scyscz.R;
import com.talravia.scyscz.api.UserApi;
import com.talravia.scyscz.databinding.FragmentUserModifyPwdByVerifyCodeBinding;
import com.talravia.scyscz.global.SPConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

public class ModifyPwdByVerifyCodeFragment extends MyBindingFragment<FragmentUserModifyPwdByVerifyCodeBinding> {

    public static ModifyPwdByVerifyCodeFragment newInstance() {
        Bundle args = new Bundle();
        ModifyPwdByVerifyCodeFragment fragment = new ModifyPwdByVerifyCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    long verify_interval_time = 60 * 1000L; // 1min计时
    /**
     * Repaints the code button from the stored send time and re-posts itself each second while the
     * cooldown runs. Example: 15,000 ms after the send it shows (60,000 − 15,000) / 1000 = 45, as
     * "45 s". A negative gap means the stored value predates a reboot, because elapsedRealtime
     * restarts from zero; that case re-enables the button instead of freezing it.
     */
    Runnable runnable_verify_code = new Runnable() {
        @Override
        public void run()
        {
            long lastTime = SPUtils.getInstance(SPConfig.NAME_app).getLong(SPConfig.KEY_verify_code_time_modify);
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

    /**
     * Called only after the server accepts a code request. It records the send time synchronously,
     * because the true flag commits rather than applies, and starts the countdown at once.
     */
    private void setVerifyCodeTimeNow() // 设置为现在时间
    {
        SPUtils.getInstance(SPConfig.NAME_app).put(SPConfig.KEY_verify_code_time_modify, SystemClock.elapsedRealtime(), true); // 记录当前时间
        HandlerHelper.main().post(runnable_verify_code);
    }

    @Override
    protected void initData() {
        // Starts the countdown on every view creation, so a cooldown begun earlier, even on a
        // previous visit, still shows with the button disabled.
        HandlerHelper.main().post(runnable_verify_code);
        SpanUtils.with(binding.tvByPwd)
                .append("无法收到验证码？通过")
                .setForegroundColor(getColor(R.color.text_color_hint))
                .append("旧密码修改")
                .setClickSpan(getColor(R.color.bg_theme), false, view -> {
                    // Replaces this fragment in the activity's container without a back-stack
                    // entry.
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_left_out);
                    transaction.replace(R.id.container, ModifyPwdByPwdFragment.newInstance());
                    transaction.commit();
                })
                .create();
    }

    @Override
    protected void setListener() {
        binding.btVerifyCode.setOnClickListener(v -> {
            String phone  = UIHelperAction.getTextTrimString(binding.etPhone);
            if (!RegexUtils.isMobileExact(phone)){
                showToast("请输入正确手机号码");
                return;
            }
            requestVerifyCode(phone);
        });

        binding.btLogin.setOnClickListener(v -> {
            String phone  = UIHelperAction.getTextTrimString(binding.etPhone);
            if (!RegexUtils.isMobileExact(phone)){
                showToast("请输入正确手机号码");
                return;
            }
            String code  = UIHelperAction.getTextTrimString(binding.etVerifyCode);
            if(TextUtils.isEmpty(code)){
                showToast("请输入验证码");
                return;
            }
            String pwd = UIHelperAction.getTextTrimString(binding.etPwd);
            // Password must be 6 to 18 letters, digits or underscores after trimming: "abc_12"
            // passes, while "abc12" (five characters) and "abc-123" fail.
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
            requestModify(UserApi.UpPwdByCode.builder().mobile(phone).pwdNew(pwd).validateCode(code).build());
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the pending countdown tick; the runnable writes to binding, so leaving it queued
        // would touch a destroyed view and keep re-posting.
        HandlerHelper.main().removeCallbacks(runnable_verify_code);
    }

    private void requestVerifyCode(String phone)
    {
        showLoadingDialog();
        // Asks for a code with type 1, unlike the registration screen's type 2. The loading dialog
        // is hidden on both success and failure.
        EasyHttp.get(this)
                .api(UserApi.GetLoginValidateCode.builder()
                                            .mobile(phone)
                                            .type_(1)
                                            .build())
                .request(new OnHttpListener<HttpData>() {
                    @Override
                    public void onSucceed(HttpData result) {
                        hideLoadingDialog();
                        // The cooldown starts only when the server reports success; the server's
                        // message is toasted either way.
                        if (result.isSuccess()) {
                            setVerifyCodeTimeNow();
                        }

                        showToast(result.getMsg());
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideLoadingDialog();
                        showToastForHttpFail(e);
                    }
                });
    }

    private void requestModify(UserApi.UpPwdByCode upPwdByCode)
    {
        showLoadingDialog();
        EasyHttp.post(this)
                .api(upPwdByCode)
                .request(new OnHttpListener<HttpData>() {
                    @Override
                    public void onSucceed(HttpData result) {
                        hideLoadingDialog();
                        // Only the server message is shown; the screen stays open whatever the
                        // result.
                        showToast(result.getMsg());
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideLoadingDialog();
                        showToastForHttpFail(e);
                    }
                });
    }
}
