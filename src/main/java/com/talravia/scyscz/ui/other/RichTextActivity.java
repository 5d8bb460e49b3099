/*
 * Displays a titled HTML fragment in a WebView. startForArgs sends the HTML as a sticky event-bus
 * message and only the title through the intent. initData binds to the event bus, sets the title
 * and configures the WebView. When the sticky message arrives on the main thread, it is removed,
 * every image in the HTML is restyled to fit the width, and the result is loaded into the view.
 */
package com.talravia.scyscz.ui.other;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.scyscz.databinding.ActivityRichTextBinding;
import com.talravia.scyscz.global.EventConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RichTextActivity extends MyBindingActivity<ActivityRichTextBinding> {


    public static void startForArgs(Context context, String title, String html){
        // The message is posted before the activity starts, and because it is sticky it is still
        // waiting when the new activity subscribes.
        EventConfig.postStickyMessage(EventConfig.KEY_rich_text_intent_content,html);
        Log.d("TAG", "startForArgs: "+html);
        context.startActivity(new Intent(context,RichTextActivity.class)
        .putExtra("title",title));
    }
    /**
     * sticky=true means a message posted before this activity subscribed is still delivered. The
     * what check skips unrelated messages.
     */
    @Subscribe(sticky=true,threadMode = ThreadMode.MAIN)
    public void onEvent(Message message){
        if(message.what== EventConfig.KEY_rich_text_intent_content){
            // Removing the sticky message stops a later RichTextActivity from receiving the same
            // content again.
            EventConfig.removeStickyMessage(message);
            String html=(String) message.obj;
            Log.d("TAG", "startForArgs: "+html);
            // Null or empty HTML leaves the web view blank.
            if(!TextUtils.isEmpty(html)){
                setWebViewContent(binding.vWeb,html);
            }
        }
    }

    @Override
    protected void initData() {
        EventConfig.bind(this);
        String title= getIntent().getStringExtra("title");
        binding.titleBar.setTitleText(title);
        setWebView(binding.vWeb);
    }

    @Override
    protected void setListener() {

    }
    private void setWebViewContent(WebView webView,String content){
        try {
            String html = getHtmlContent(content);
            // A null base URL loads the markup as local data, and the UTF-8 encoding keeps
            // non-ASCII text readable. Exceptions are only printed.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The content is parsed with Jsoup, and each img element's style is overwritten with
     * max-width:100%;height:auto, which replaces any inline style, so images shrink to the view
     * width and keep their aspect ratio. If parsing throws, the input is returned unchanged.
     */
    public String getHtmlContent(String htmlContent) {
        try {
            Document doc = Jsoup.parse(htmlContent);
            Elements elements = doc.getElementsByTag("img");
            if(elements.size() != 0) {
                for (Element element : elements) {
                    element.attr("style", "max-width:100%;height:auto;");
                }
            }
            return doc.toString();
        } catch (Exception e) {
            System.out.println("过滤html数据");
            return htmlContent;
        }
    }

    private void setWebView(WebView webView) {

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);   //不支持缩放

        //缩放操作
        webView.getSettings().setBuiltInZoomControls(true); //设置支持缩放变焦
        webView.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from API 21, so it is applied only there.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the page load is cancelled rather than continued.
                handler.cancel(); //证书错误时停止加载
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // The download URL is handed to another app with ACTION_VIEW. If no app can handle
                // it, a toast is shown instead of crashing.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast("未找到可下载的浏览器，无法跳转下载");
                }
            }
        });
    }
}
