// Stand-in for EasyHttp's OnHttpListener (for this build): request callbacks, on the main thread.
package com.hjq.http.listener;

public interface OnHttpListener<T> {

    default void onStart() {
    }

    void onSucceed(T result);

    void onFail(Exception e);

    default void onEnd() {
    }
}
