package com.talravia.uibase.ui;

import android.content.Intent;

/**
 * Result callback kept per request code; the request code is not passed here.
 */
public interface OnActivityResultCallBack
{
    /**
     * 在每个Activity中抽离出来的处理状态方法
     *
     * @param resultCode
     * @param data
     */
    void onActivityResult(int resultCode, Intent data);
}
