package com.talravia.uibase.ui;

import android.content.Intent;

/**
 * Result callback kept per request code; the result code is not passed here.
 */
public interface OnActivityResultCallBack
{
    /**
     * 在每个Activity中抽离出来的处理状态方法
     *
     * @param requestCode
     * @param data
     */
    void onActivityResult(int requestCode, Intent data);
}
