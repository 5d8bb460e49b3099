/*
 * Supplies one reusable Observable transformer that moves subscription work off the main thread
 * and delivers every emission back on it, for use with compose().
 */
package com.talravia.copy.helper;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxJavaHelper {
    /**
     * Work runs on the io scheduler; results come back on the main thread.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
