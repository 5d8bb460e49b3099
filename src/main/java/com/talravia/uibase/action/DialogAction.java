package com.talravia.uibase.action;

import android.app.Dialog;

import java.util.ArrayList;

public interface DialogAction {
    ArrayList<Dialog> getDialogList();

    /**
     * 显示对话框
     */
    default void showDialog(final Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            // Removing and then adding moves the dialog to the end, so the last entry is always
            // the most recently shown dialog.
            getDialogList().remove(dialog);
            getDialogList().add(dialog);
        }
    }

    /**
     * 隐藏对话框
     */
    default void hideDialog(final Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            getDialogList().remove(dialog);
        }
    }
    /**
     * 隐藏最上层的Dialog
     */
    default void hideDialog() {
        // Dialogs already dismissed elsewhere are dropped first, so the last entry is one still
        // showing. Does nothing when the list is then empty. Otherwise it closes the most recently
        // shown dialog.
        for (int i = getDialogList().size() - 1; i >= 0; i--) {
            if (!getDialogList().get(i).isShowing()) getDialogList().remove(i);
        }
        int dialogSize = getDialogList().size();
        if (dialogSize > 0) {
            hideDialog(getDialogList().get(dialogSize - 1));
        }
    }

}
