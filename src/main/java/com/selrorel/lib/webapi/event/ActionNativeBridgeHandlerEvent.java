/*
 * Pairs a viewCode string with the BridgeWebView it belongs to. The constructor sets both through
 * the setters, and either one can be replaced later.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selrorel.lib.core.event.LoveEvent;

public class ActionNativeBridgeHandlerEvent extends LoveEvent<Object> {

    private String viewCode;

    private BridgeWebView bridgeWebView;


    public ActionNativeBridgeHandlerEvent(String viewCode ,BridgeWebView bridgeWebView){
        setViewCode(viewCode);
        setBridgeWebView(bridgeWebView);
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }

    public String getViewCode() {
        return viewCode;
    }

    public void setViewCode(String viewCode) {
        this.viewCode = viewCode;
    }
}
