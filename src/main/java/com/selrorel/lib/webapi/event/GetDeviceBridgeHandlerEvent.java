/*
 * Event that carries only the BridgeWebView whose device request it stands for; the constructor
 * sets the view through the setter, and no other data is held.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selrorel.lib.core.event.LoveEvent;

public class GetDeviceBridgeHandlerEvent extends LoveEvent<Object> {

    private BridgeWebView bridgeWebView;

    public GetDeviceBridgeHandlerEvent(BridgeWebView bridgeWebView) {
        setBridgeWebView(bridgeWebView);
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }
}
