/*
 * Shows or hides the soft keyboard for a view, or for a window's focused view, through the
 * InputMethodManager taken from that view. A null view is ignored.
 */
package com.talravia.uibase.action;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 *    desc   : 键盘意图
 */
public interface KeyboardAction extends ContextAction {
    /**
     * 显示软键盘
     */
    default void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The service is looked up from the view's own context, not from getContext(), so these
        // methods don't depend on the ContextAction context.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    default void hideKeyboard(Window window) {
        // getCurrentFocus returns null when nothing in the window has focus, and the view overload
        // then does nothing.
        hideKeyboard(window.getCurrentFocus());
    }

    /**
     * 隐藏软键盘
     */
    default void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
