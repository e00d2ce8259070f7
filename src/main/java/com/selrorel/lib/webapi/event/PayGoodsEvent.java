/*
 * Payment event with a String payload type. It has no explicit constructor, so both the
 * BridgeWebView and the callback are null until their setters are called.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.event.LoveEvent;

/**
 * 支付
 */
public class PayGoodsEvent extends LoveEvent<String> {
    private CallBackFunction function;
    private BridgeWebView bridgeWebView;

    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public void setFunction(CallBackFunction function) {
        this.function = function;
    }

    public CallBackFunction getFunction() {
        return function;
    }
}
