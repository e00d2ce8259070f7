/*
 * Handles the "takePhoto" bridge call by loading the web view's current URL again, which reloads
 * the page; no reply is sent to the page.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.webapi.BaseBridgeHandler;

/**
 * 重新加载当前页面
 */
public class TakePhotoBridgeHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        String url = getBridgeWebView().getUrl();
        getBridgeWebView().loadUrl(url);
    }

    @Override
    public String getHandlerName() {
        return "takePhoto";
    }
}
