/*
 * Base for view-binding activities that fills in the loading-dialog hooks. Showing builds a fresh
 * ProgressLoadingDialog each time and passes it to showDialog. Hiding goes back through
 * hideDialog, so each show should be paired with one hide.
 */
package com.talravia.copy.ui;

import androidx.viewbinding.ViewBinding;

import com.talravia.copy.action.HttpFailToastAction;
import com.talravia.copy.dialog.ProgressLoadingDialog;
import com.talravia.uibase.ui.BindingActivity;

/**
 * Gives activities a blocking loading dialog that stays up until it is closed in code.
 */
public abstract class MyBindingActivity<B extends ViewBinding> extends BindingActivity<B> implements HttpFailToastAction {
    @Override
    public void showLoadingDialog(String title, String content) {
        // Not cancelable, so the user cannot dismiss it; only hideLoadingDialog or hideDialog
        // closes it.
        showDialog(new ProgressLoadingDialog(getContext())
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .create());
    }

    @Override
    public void hideLoadingDialog() {
        hideDialog();
    }

}
