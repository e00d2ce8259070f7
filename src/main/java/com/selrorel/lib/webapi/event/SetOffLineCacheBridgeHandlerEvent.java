/*
 * Offline cache write event that carries the page's String payload through LoveEvent, plus a
 * jsbridge callback and a BridgeWebView that a sender sets after construction.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.event.LoveEvent;

/**
 * 页面 setOffLineCache：写离线缓存
 */
public class SetOffLineCacheBridgeHandlerEvent extends LoveEvent<String> {

    /**
     * Both added fields default to null, and this class never checks them.
     */
    private CallBackFunction function;
    private BridgeWebView bridgeWebView;

    public CallBackFunction getFunction() {
        return function;
    }

    public void setFunction(CallBackFunction function) {
        this.function = function;
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }
}
