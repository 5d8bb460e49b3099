/*
 * An alert-dialog builder that adds nothing beyond MaterialAlertDialogBuilder and is configured
 * like a plain builder.
 */
package com.talravia.copy.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class DragVerifyDialog extends MaterialAlertDialogBuilder {
    public DragVerifyDialog(@NonNull Context context) {
        super(context);
    }
}
