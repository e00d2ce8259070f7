/*
 * open builds a dialog whose only content is a new WebView loading the URL, then shows it. The
 * plain WebViewClient keeps link navigation inside that WebView instead of handing it to another
 * app.
 */
package com.midelia.zhwy.widget;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 以对话框显示一个网页（如用户协议），点外面或返回键关闭
 */
public class WebViewDialog extends Dialog {

    public static void open(Context context, String url) {
        new WebViewDialog(context, url).show();
    }

    private WebViewDialog(Context context, String url) {
        super(context);
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        setContentView(webView);
        setCanceledOnTouchOutside(true);
    }
}
