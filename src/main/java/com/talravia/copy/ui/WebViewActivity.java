/*
 * Shows a web page in a WebView inside a pull-to-refresh layout, with a title bar and a progress
 * bar. start drops empty URLs and launches the activity with the URL and a title flag. initData
 * sets up the clients, loads the page and shows a loading dialog that onPageFinished hides. The
 * page title and load progress feed the bars, a refresh reloads the page and a load error triggers
 * a delayed refresh. Downloads go to an external browser, and Back walks the page history first.
 */
package com.talravia.copy.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.talravia.copy.databinding.ActivityWebViewBinding;
import com.talravia.copy.widget.MyWebView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class WebViewActivity<A extends ActivityWebViewBinding> extends MyBindingActivity<ActivityWebViewBinding> implements OnRefreshListener, DownloadListener {

    /**
     * 显示网页
     */
    public static void start(Context context, String url) {
        // Shows the title bar by default.
        start(context, url, true);
    }

    /**
     * 显示网页
     */
    public static void start(Context context, String url, boolean isToolBar) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        context.startActivity(getEmptyIntent(url, isToolBar).setComponent(new ComponentName(context, WebViewActivity.class)));
    }

    /**
     * Carries only the extras and no target component, so the caller chooses which activity
     * receives it.
     */
    public static Intent getEmptyIntent(String url, boolean isTitle) {
        return new Intent().putExtra("url", url).putExtra("showTitle", isTitle);
    }

    @Override
    protected void setListener() {
        binding.slBrowserRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        binding.wvBrowserView.setBrowserViewClient(new MyBrowserViewClient());
        binding.wvBrowserView.setBrowserChromeClient(new MyBrowserChromeClient(binding.wvBrowserView));
        String url = getIntent().getStringExtra("url");
        boolean isTitle = getIntent().getBooleanExtra("showTitle", true);
        binding.titleBar.setVisibility(isTitle ? View.VISIBLE : View.GONE);
        binding.wvBrowserView.loadUrl(url);
        // Pull-to-refresh is allowed only while the web view reports it is at the top, so a
        // downward swipe inside the page scrolls it instead of reloading.
        binding.wvBrowserView.setRefreshStateListener(new MyWebView.RefreshStateListener() {

            @Override
            public void refreshState(boolean isTop) {
                binding.slBrowserRefresh.setEnableRefresh(isTop);
            }
        });
        binding.wvBrowserView.setDownloadListener(this);
    }

    private class MyBrowserChromeClient extends MyWebView.BrowserChromeClient {
        private MyBrowserChromeClient(MyWebView browserView) {
            super(browserView);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (title != null) {
                //更新标题
                binding.titleBar.setTitleText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //更新进度
            binding.pbBrowserProgress.setProgress(newProgress);
        }

    }

    private class MyBrowserViewClient extends MyWebView.BrowserViewClient {
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // After 500 ms the refresh layout starts a refresh, which reaches onRefresh and
            // reloads the page, so each error leads to one retry.
            webView.postDelayed(() -> {
                //加载错误后延迟刷新
                binding.slBrowserRefresh.autoRefresh();
                showToast("加载错误，重新加载中...");
            }, 500);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            binding.pbBrowserProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            binding.pbBrowserProgress.setVisibility(View.GONE);
            // Ends a pull or automatic refresh and closes the dialog opened in initData, whichever
            // of them started the load.
            binding.slBrowserRefresh.finishRefresh();
            hideLoadingDialog();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        binding.wvBrowserView.reload();
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        downloadByBrowser(url);
    }

    /**
     * 使用系统浏览器下载
     *
     * @param url 下载链接
     */
    protected void downloadByBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        // Checks first for an activity that can open the URL, which avoids the exception
        // startActivity throws when none can.
        boolean isExists = getPackageManager().resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY) != null;
        if (!isExists) {
            showToast("未找到可下载的浏览器，无法跳转下载");
            return;
        }

        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While there is page history, Back goes to the previous page; the activity is left only
        // once the web view cannot go back.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.wvBrowserView.canGoBack()) {
            // 返回上一页面
            binding.wvBrowserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Passes the activity's lifecycle state on to the web view, so it pauses and resumes with
        // the activity.
        binding.wvBrowserView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        binding.wvBrowserView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the activity's own destroy steps run.
        binding.wvBrowserView.onDestroy();
        super.onDestroy();
    }
}
