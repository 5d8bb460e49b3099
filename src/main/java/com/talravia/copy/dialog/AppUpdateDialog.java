/*
 * An update prompt built on a Material alert-dialog builder, with version text, release notes, a
 * progress bar and update and ignore buttons. The update button drives a small state machine: from
 * idle or failed it downloads the APK from url into a cache file through EasyHttp, and the
 * download callbacks move the state on. When the download completes it installs the file. show
 * must be called through this class so that the ignore button can dismiss the dialog it created.
 */
package com.talravia.copy.dialog;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.AppUtils;
import com.talravia.copy.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnDownloadListener;

import java.io.File;
import java.io.IOException;

public class AppUpdateDialog extends MaterialAlertDialogBuilder {
    View view;
    private AppCompatTextView tvVersion;
    private AppCompatTextView tvContent;
    private ProgressBar pbProgress;
    private AppCompatTextView tvUpdate;
    private AppCompatTextView tvIgnore;
    File file;
    String url;
    // 0 = idle, 1 = downloading, 2 = downloaded, 3 = failed
    int state;

    public AppUpdateDialog(@NonNull Context context) {
        super(context);
        this.view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_app_update, null);
        setView(view);
        initView(view);
        pbProgress.setMax(100);
        // This only dismisses the dialog stored by the overridden show; before that, dialog is
        // null and the tap does nothing.
        tvIgnore.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        tvUpdate.setOnClickListener(v -> {
            // State 1 has no case, so taps during a download are ignored, and state 3 retries the
            // download.
            switch (state) {
                case 0:
                case 3:
                    downloadApk();
                    break;
                case 2:
                    installApk();
                    break;
            }
        });
        // The path is fixed once per builder, so a retry writes to the same file.
        this.file = new File(context.getExternalCacheDir(), SystemClock.currentThreadTimeMillis() + ".apk");
        setCancelable(false);
    }

    private void setStateText(int state) {
        this.state = state;
        pbProgress.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        if (state == 0) {
            tvUpdate.setText("立即更新");
        } else if (state == 1) {
            tvUpdate.setText("下载中");
        } else if (state == 2) {
            tvUpdate.setText("下载完成");
            // Reaching state 2 starts the install at once, and a later tap on the button installs
            // the same file again.
            installApk();
        } else if (state == 3) {
            tvUpdate.setText("下载失败");
        }
    }

    private void downloadApk() {
        setStateText(1);
        // A failure to create the file is only logged, and the download still starts.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        EasyHttp.download(new ApplicationLifecycle())
                .file(file)
                .url(url)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        // Progress goes into a bar whose maximum was set to 100.
                        pbProgress.setProgress(progress);
                    }

                    @Override
                    public void onComplete(File file) {
                        setStateText(2);
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        setStateText(3);
                    }

                    @Override
                    public void onEnd(File file) {
                    }
                }).start();
    }

    private void installApk() {
        AppUtils.installApp(file);
    }

    public AppUpdateDialog setVersion(String version) {
        tvVersion.setText(version);
        return this;
    }

    public AppUpdateDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    /**
     * Hiding the ignore button together with setCancelable(false) leaves no way to close the
     * dialog except the update flow.
     */
    public AppUpdateDialog setForceUpdate(boolean force) {
        tvIgnore.setVisibility(force ? View.GONE : View.VISIBLE);
        return this;
    }

    public AppUpdateDialog setDownloadUrl(String url) {
        this.url = url;
        return this;
    }

    AlertDialog dialog;

    /**
     * The created dialog is kept so that the ignore button can dismiss it.
     */
    @Override
    public AlertDialog show() {
        dialog = super.show();
        return dialog;
    }

    private void initView(View view) {
        tvVersion = view.findViewById(R.id.tv_version);
        tvContent = view.findViewById(R.id.tv_content);
        pbProgress = view.findViewById(R.id.pb_progress);
        tvUpdate = view.findViewById(R.id.tv_update);
        tvIgnore = view.findViewById(R.id.tv_ignore);
    }
}
