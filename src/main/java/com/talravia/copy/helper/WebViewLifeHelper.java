/*
 * Ties a WebView to its activity's lifecycle: ON_PAUSE and ON_RESUME call the WebView's matching
 * methods, and ON_DESTROY destroys it. After destroying the WebView, the observer removes itself.
 */
package com.talravia.copy.helper;

import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 *   绑定activity，管理webView的生命周期
 */
public class WebViewLifeHelper {

    public static void bind(ComponentActivity activity,WebView webView) {
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY){
                    webView.destroy();
                    // Removing the observer after destroy stops the lifecycle from keeping the
                    // anonymous observer, and through it the WebView, referenced.
                    source.getLifecycle().removeObserver(this);
                } else if (event == Lifecycle.Event.ON_PAUSE){
                    webView.onPause();
                } else if (event == Lifecycle.Event.ON_RESUME){
                    webView.onResume();
                }
            }
        });
    }
}
