/*
 * Shows a long toast centered on the screen, from a string resource or from text, using
 * getContext().
 */
package com.talravia.uibase.action;

import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

public interface ToastAction extends ContextAction {

    /**
     * 吐司
     */
    default void showToast(@StringRes int id) {
        showToast(getContext().getString(id));
    }

    default void showToast(CharSequence text) {
        // Null text is replaced by an empty string, so makeText always gets a non-null value.
        if (text == null) {
            text = "";
        }
        Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


}
