/*
 * Bundles a jsbridge callback with the BridgeWebView it belongs to, so that a scan result can be
 * returned through that callback.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.event.LoveEvent;

public class ScanQRCodeBridgeHandlerEvent extends LoveEvent<Object> {

    private CallBackFunction function;
    private BridgeWebView bridgeWebView;

    /**
     * Unlike the door-password and BLE events, this one requires the callback at construction, so
     * it is set as soon as the event exists.
     */
    public ScanQRCodeBridgeHandlerEvent(CallBackFunction function, BridgeWebView bridgeWebView) {
        setFunction(function);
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

    public void setFunction(CallBackFunction function) {
        this.function = function;
    }

}
