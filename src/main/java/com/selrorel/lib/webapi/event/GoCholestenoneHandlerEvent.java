/*
 * Event with an Object payload type that carries only the web view. The view is set through the
 * constructor and can be replaced later, and there is no callback to reply with.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selrorel.lib.core.event.LoveEvent;

/**
 * 页面 goCholestenone：打开胆固醇检测
 */
public class GoCholestenoneHandlerEvent extends LoveEvent<Object> {

    private BridgeWebView bridgeWebView;

    /**
     * Goes through the setter and checks nothing, so a null view is stored as given.
     */
    public GoCholestenoneHandlerEvent(BridgeWebView bridgeWebView) {
        setBridgeWebView(bridgeWebView);
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }
}
