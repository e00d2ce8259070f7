// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves:
// the web view client a BridgeWebView is driven by. The page reaches the bridge through the
// JavaScript interface BridgeWebView adds, so this client needs no URL interception of its own.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView mWebView;

    public BridgeWebViewClient(BridgeWebView webView) {
        mWebView = webView;
    }
}
