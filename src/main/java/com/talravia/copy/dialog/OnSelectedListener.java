package com.talravia.copy.dialog;

/**
 * A generic callback that receives the value a picker dialog confirms.
 */
public interface OnSelectedListener<R> {
    void onSelected(R value);
}
