/*
 * Configures the WebView for scripted pages when it is constructed and lets owners plug in its own
 * client subclasses. It reports a top-of-page flag once when the listener is set and again on
 * every scroll change. onDestroy tears the view down in a fixed order: stop loading, detach from
 * the parent, remove children, then destroy.
 */
package com.talravia.copy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that runs page scripts and tells its owner whether the page is scrolled to the top,
 * so a pull-to-refresh around it only starts from there.
 */
public class MyWebView extends WebView {

    /**
     * Null until set, and onScrollChanged checks for that, so scrolling before a listener exists
     * reports nothing.
     */
    RefreshStateListener refreshStateListener;

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    public void setRefreshStateListener(RefreshStateListener refreshStateListener) {
        this.refreshStateListener = refreshStateListener;
        // The current position is reported at once, so the owner need not wait for a scroll. The
        // argument must not be null, because it is called immediately.
        refreshStateListener.refreshState(getScrollY() == 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new vertical offset. Only 0 gives isTop true; an offset of 1 or more gives
        // false.
        if (refreshStateListener != null) refreshStateListener.refreshState(t == 0);
    }

    /**
     * Detaches and frees the page; the view is not usable afterwards.
     */
    public void onDestroy() {
        stopLoading();
        // The view is detached before destroy, so no parent keeps holding a destroyed view.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        removeAllViews();
        destroy();
    }

    public interface RefreshStateListener {
        void refreshState(boolean isTop);
    }

    public static class BrowserViewClient extends WebViewClient {
    }

    public static class BrowserChromeClient extends WebChromeClient {
        protected final MyWebView webView;

        public BrowserChromeClient(MyWebView webView) {
            this.webView = webView;
        }
    }
}
