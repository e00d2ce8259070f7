/*
 * Offline storage update event with a String payload from LoveEvent, plus a jsbridge callback and
 * a BridgeWebView that senders may set or leave null.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.event.LoveEvent;

/**
 * 更新离线存储；设置页和主页以 data "doorStation" 发出
 */
public class UpdateOffLineStorageEvent extends LoveEvent<String> {

    /**
     * Nothing in this class requires these to be set before the event is used.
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
