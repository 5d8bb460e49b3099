/*
 * An indeterminate-style loading dialog built on a Material alert-dialog builder from a custom
 * layout holding a circular indicator and a text view. The setMessage overrides write into that
 * text view instead of the builder's own message area.
 */
package com.talravia.copy.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravia.copy.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class ProgressLoadingDialog extends MaterialAlertDialogBuilder {
    private CircularProgressIndicator vProgress;
    private TextView tvContent;

    View view;

    public ProgressLoadingDialog(@NonNull Context context) {
        super(context);
        this.view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_loading, null);
        setView(view);
        initView(view);
    }

    @Override
    public MaterialAlertDialogBuilder setMessage(int messageId) {
        tvContent.setText(messageId);
        return this;
    }

    @Override
    public MaterialAlertDialogBuilder setMessage(@Nullable CharSequence message) {
        tvContent.setText(message);
        return this;
    }

    private void initView(View view) {
        vProgress = view.findViewById(R.id.v_progress);
        tvContent = view.findViewById(R.id.tv_content);
    }

    /**
     * This gives the caller the indicator to style it, and returns this for chaining.
     */
    public ProgressLoadingDialog setProgressBar(IValue<CircularProgressIndicator> init) {
        init.onValue(vProgress);
        return this;
    }
}
