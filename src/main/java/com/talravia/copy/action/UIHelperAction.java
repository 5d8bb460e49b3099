/*
 * Static helpers that wire common UI behaviour: an empty-list hint that follows an adapter's item
 * count, an IME action bound to a callback, trimmed-text checks, and bulk enabling of views.
 */
package com.talravia.copy.action;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talravia.copy.R;
import com.talravia.uibase.recyclerview.AbsAdapter;
import com.talravia.uibase.recyclerview.OnDataChangeListener;

/**
 * desc   : 多个UI帮助通用类
 */
public interface UIHelperAction {
    static <T extends AbsAdapter> void bindAdapterEmptyHintLayout(T adapter, TextView textView) {
        // Uses the default empty-data text and the ic_empty image.
        bindAdapterEmptyHintLayout(adapter, textView, "暂无更多数据了", R.mipmap.ic_empty);
    }

    static <T extends AbsAdapter> void bindAdapterEmptyHintLayout(T adapter, TextView textView, String content, int imgResId) {
        if (adapter == null || textView == null) return;
        textView.setText(content);
        // An imgResId of 0 means no image; otherwise the drawable sits above the text at its
        // intrinsic size.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, imgResId == 0 ? null : textView.getContext().getResources().getDrawable(imgResId), null, null);
        OnDataChangeListener onDataChangeListener = count -> textView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        // Called with 0 straight away so the hint shows before the adapter reports data; from then
        // on the adapter's counts toggle it.
        onDataChangeListener.onChange(0);
        adapter.setOnDataChangeListener(onDataChangeListener);
    }


    static void bindEditAction(TextView view, int action, OnEditAction actionListener) {
        view.setImeOptions(action);
        view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the action configured above is consumed; other actions, or a null listener,
                // return false so the default handling still runs.
                if (action == actionId && actionListener != null) {
                    actionListener.onAction();
                    return true;
                }
                return false;
            }
        });
    }

    interface OnEditAction {
        void onAction();
    }


    /**
     * Null, empty and whitespace-only text all count as empty; for example, "  " trims to "" and
     * returns true.
     */
    static boolean isTextEmpty(TextView textView) {
        if (textView == null) return true;
        return TextUtils.isEmpty(getTextTrimString(textView));
    }

    //获取 TextView 去除首尾空格后的字符串
    static String getTextTrimString(TextView view) {
        if (view == null) return "";
        return view.getText().toString().trim();
    }

    static void setEnable(boolean enable, View... views) {
        // Null arrays and null elements are skipped, so callers can pass views that may be absent.
        if (views == null) return;
        for (View view : views) {
            if (view == null) continue;
            view.setEnabled(enable);
        }
    }
}
