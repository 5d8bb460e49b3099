/*
 * Hands out two lazily created, shared Handlers: one on the main looper and one on a background
 * HandlerThread.
 */
package com.talravia.copy.helper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 说明：Handler 快速生成
 **/
public class HandlerHelper {
    private static Handler handlerMain;
    private static Handler handlerIO;

    public static Handler main() {
        if (handlerMain == null) handlerMain = new Handler(Looper.getMainLooper());
        return handlerMain;
    }

    public static Handler io() {
        if (handlerIO == null) {
            // The thread is started once and never quit. Everything posted to io runs on it one
            // task at a time, in order.
            HandlerThread handlerThread = new HandlerThread("HandlerHelper");
            handlerThread.start();
            handlerIO = new Handler(handlerThread.getLooper());
        }
        return handlerIO;
    }
}
