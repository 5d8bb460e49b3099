/*
 * Turns a failed HTTP request into one toast through ToastAction.showToast, picking the message by
 * exception type: timeout, server failure, network failure, then a generic fallback.
 */
package com.talravia.copy.action;

import com.talravia.uibase.action.ToastAction;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;

/**
 *desc   : 请求异常弹窗
 */
public interface HttpFailToastAction extends ToastAction {

    default void showToastForHttpFail(Exception exception) {
        // A null exception gets the generic retry message; the first matching type below wins, and
        // unlisted types fall through to the last branch.
        if (exception==null){
            showToast("请求失败,请稍后重试");
            return;
        }
        if (exception instanceof TimeoutException) {
            showToast("连接超时");
        } else if (exception instanceof ServerException) {
            showToast("服务器连接失败");
        } else if (exception instanceof NetworkException) {
            showToast("网络异常，请求失败");
        } else {
            showToast("请求失败,请稍后再试");
        }
    }
}
