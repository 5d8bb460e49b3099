/*
 * Shows a blocking progress dialog built from getContext() and tracked in DialogAction's dialog
 * list, and closes the newest one again. Calls should come in pairs: each showLoadingDialog adds a
 * new dialog, while each hideLoadingDialog closes only one.
 */
package com.talravia.uibase.action;

import android.app.Dialog;
import android.app.ProgressDialog;

public interface LoadingAction extends DialogAction,ContextAction {

    /**
     * 显示加载框
     */
    default void showLoadingDialog() {
        showLoadingDialog("","请稍等...");
    }
    default void showLoadingDialog(String message) {
        showLoadingDialog("",message);
    }
    default void showLoadingDialog(String title, String message) {
        ProgressDialog dialog = new ProgressDialog(getContext());
        // A non-cancelable dialog ignores the back key and outside touches, so it stays until
        // hideLoadingDialog or hideDialog closes it.
        dialog.setCancelable(false);
        dialog.setIndeterminate(false);
        dialog.setMessage(message);
        dialog.setTitle(title);
        showDialog(dialog);
    }

    default void hideLoadingDialog(){
        // Scans from the top, so only the most recently shown ProgressDialog still showing closes.
        // Other dialogs stay open.
        for (int i = getDialogList().size() - 1; i >= 0; i--) {
            Dialog dialog = getDialogList().get(i);
            if (dialog instanceof ProgressDialog && dialog.isShowing()){
                hideDialog(dialog);
                return;
            }
        }
    }
}
