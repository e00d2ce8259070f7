/*
 * Device-command event whose String data is stored through the inherited LoveEvent setter, paired
 * with the BridgeWebView it belongs to.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selrorel.lib.core.event.LoveEvent;

public class SendDeviceCmdBridgeHandlerEvent extends LoveEvent<String>{

    private BridgeWebView bridgeWebView;

    public SendDeviceCmdBridgeHandlerEvent(String data, BridgeWebView bridgeWebView) {
        // The command string is kept by the base class rather than by a field here, so it is read
        // back through the inherited accessor.
        setData(data);
        setBridgeWebView(bridgeWebView);
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }
}
