/*
 * Reloads the calling web view at the URL it currently shows; the data is ignored and the callback
 * is never called.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.webapi.BaseBridgeHandler;

public class SelectMutiPhotoBridgeHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        String url = getBridgeWebView().getUrl();
        getBridgeWebView().loadUrl(url);
    }

    @Override
    public String getHandlerName() {
        return "selectMutiPhoto";
    }
}
