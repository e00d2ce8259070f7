/*
 * Floating button visibility event: the String payload in LoveEvent carries the flag, and this
 * class adds the jsbridge callback and a BridgeWebView.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.event.LoveEvent;

/**
 * 页面 showFloatBtn：data 为 "true" 显示、"false" 隐藏悬浮按钮
 */
public class ShowFloatHandlerEvent extends LoveEvent<String> {

    /**
     * Mutable and null by default; nothing in this class parses or validates the payload text.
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
