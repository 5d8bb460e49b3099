/*
 * Splash screen shown at launch. initData draws the styled app name, version and subtitle and
 * switches to full screen. If agreement was already given, a two-second RxJava timer opens
 * MainActivity or the login screen, depending on login state, and closes the splash. Otherwise a
 * reminder dialog that cannot be dismissed makes the user either agree, which stores the flag and
 * takes the same route, or leave, which closes the splash. onDestroy disposes the timer so a
 * splash that closes early navigates nowhere.
 */
package com.talravia.scyscz.ui;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.talravia.copy.other.AndroidUtils;
import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.copy.ui.WebViewActivity;
import com.talravia.scyscz.R;
import com.talravia.scyscz.databinding.ActivityLauncherBinding;
import com.talravia.scyscz.global.AppConfig;
import com.talravia.scyscz.ui.main.MainActivity;
import com.talravia.scyscz.ui.user.LoginActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends MyBindingActivity<ActivityLauncherBinding> {
    /**
     * The two-second wait, ended with the screen so a closed splash opens nothing.
     */
    Disposable timer;

    @Override
    protected void initData() {
        // Three segments share one text view, at 18 dp bold, 12 dp and 15 dp, all white. The
        // version is formatted as " v%s", so version name 2.3 shows as " v2.3".
        SpanUtils.with(binding.tvContent)
                .append(AppUtils.getAppName())
                .setFontSize(18, true).setBold()
                .setForegroundColor(getColor(R.color.text_color_white))
                .append(String.format(" v%s", AppUtils.getAppVersionName()))
                .setFontSize(12, true)
                .setForegroundColor(getColor(R.color.text_color_white))
                .append("\n共享人力云综合服务平台")
                .setFontSize(15, true)
                .setForegroundColor(getColor(R.color.text_color_white))
                .create();
        // Hides the status bar so the splash fills the whole screen.
        ImmersionBar.with(this).fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();

        // The timer is started only when agreement exists, so the timer field stays null on the
        // dialog path. map turns the emitted Long into an empty string only to match the
        // DisposableObserver<String> type.
        if (AppConfig.hasAgree()) timer = Observable.timer(2000, TimeUnit.MILLISECONDS)
                .map(aLong -> "")
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        if (AppConfig.hasLogin()) startActivity(MainActivity.class);
                        else startActivity(LoginActivity.getIntent(getContext(), 0));
                        // finish removes the splash from the back stack, so pressing back from the
                        // next screen does not return here.
                        finish();
                        dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the login check is skipped and MainActivity opens directly.
                        startActivity(MainActivity.class);
                        finish();
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        else showReminderDialog();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onDestroy() {
        // The null check covers the dialog path, where no timer was ever created.
        if (timer != null) timer.dispose();
        super.onDestroy();
    }

    private void showReminderDialog() {
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        // Neither an outside touch nor the back key closes the dialog, so the user must press one
        // of its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(
                LayoutInflater.from(this).inflate(R.layout.dialog_reminder, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomAnimStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width less 40 dp. For example, a 1080 px wide screen at density 3
        // gives 1080 - 120 = 960 px.
        lp.width = AndroidUtils.getScreenWidth(getApplicationContext()) - AndroidUtils.dip2px(getApplicationContext(), 40);
        dialog.show();

        // The privacy link opens the policy page in WebViewActivity while the dialog stays open.
        window.findViewById(R.id.tv_yszc).setOnClickListener(v ->
                WebViewActivity.start(getContext(), "http://app.example/Views/template/privacy.html", true));

        window.findViewById(R.id.tv_dialog_message_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            // Leaving stores no agreement, so the next launch shows this dialog again.
            finish();
        });

        window.findViewById(R.id.tv_dialog_message_confirm).setOnClickListener(v -> {
            // Agreement is saved before navigating, so later launches take the timer path in
            // initData.
            AppConfig.setAgree("1");
            dialog.dismiss();
            if (AppConfig.hasLogin()) startActivity(MainActivity.class);
            else startActivity(LoginActivity.getIntent(getContext(), 0));
            finish();
        });

    }
}
