/*
 * Lets a screen start another activity and get its result in a callback instead of overriding
 * onActivityResult. Implementers supply the raw start methods and the SparseArray. The callback
 * overload stores the callback under a random request code. The implementer must pass each result
 * on to onActivityResultForCallBack, which runs the matching callback and then removes it.
 */
package com.talravia.uibase.action;

import android.content.Intent;
import android.util.SparseArray;

import com.talravia.uibase.ui.OnActivityResultCallBack;

import java.util.Random;

/**
 * desc   : 以回调方式接收 startActivityForResult 的结果
 */
public interface ActivityResultCallBackAction extends  ContextAction{
    void startActivityForResult(Intent intent, int requestCode);
    void startActivity(Intent intent);
    SparseArray<OnActivityResultCallBack> getCallBackArray();

    default void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }
    default void startActivityForResult(Class<?> cls, OnActivityResultCallBack callback) {
        startActivityForResult(new Intent(getContext(), cls), callback);
    }

    default void startActivityForResult(Intent intent, OnActivityResultCallBack callback) {
        // The request code is random in 0..65535, since the bound 2^16 is exclusive, so it stays
        // within 16 bits. Two pending calls can draw the same code, and then the later put
        // replaces the earlier callback.
        int requestCode = new Random().nextInt((int) Math.pow(2, 16));
        getCallBackArray().put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    default void onActivityResultForCallBack(int requestCode, int resultCode, Intent data) {
        SparseArray<OnActivityResultCallBack> callbacks = getCallBackArray();
        OnActivityResultCallBack callback = callbacks.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
            // Removing the callback after it runs makes each callback fire at most once. A result
            // whose code has no stored callback is ignored.
            callbacks.remove(requestCode);
        }
    }

}
