/*
 * A LoveEvent with a String payload type that keeps the BridgeWebView given at construction and a
 * jsbridge CallBackFunction to answer through.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.event.LoveEvent;

public class CopyDoorPwdEvent extends LoveEvent<String>{
    private CallBackFunction function;
    private BridgeWebView bridgeWebView;

    public CopyDoorPwdEvent(BridgeWebView bridgeWebView) {
        setBridgeWebView(bridgeWebView);
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }

    public CallBackFunction getFunction() {
        return function;
    }

    /**
     * The callback is not a constructor argument, so it stays null until this setter runs, and
     * whoever receives the event must check it before replying.
     */
    public void setFunction(CallBackFunction function) {
        this.function = function;
    }
}
