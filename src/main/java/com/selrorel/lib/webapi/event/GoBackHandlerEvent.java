/*
 * Back-navigation event that holds only the BridgeWebView it applies to; the view is set through
 * the setter in the constructor and can be replaced afterwards.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selrorel.lib.core.event.LoveEvent;

/**
 *<p>@描述：返回事件
 **/
public class GoBackHandlerEvent extends LoveEvent<Object> {
    private BridgeWebView bridgeWebView;
    public GoBackHandlerEvent(BridgeWebView bridgeWebView) {
        this.setBridgeWebView(bridgeWebView);
    }
    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }
    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }
}
