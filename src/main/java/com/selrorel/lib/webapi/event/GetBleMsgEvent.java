/*
 * Holds the originating BridgeWebView and, once it is set, a jsbridge callback, as a LoveEvent
 * typed to String data.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.event.LoveEvent;

public class GetBleMsgEvent extends LoveEvent<String> {

    private CallBackFunction function;
    private BridgeWebView bridgeWebView;

    public GetBleMsgEvent(BridgeWebView bridgeWebView) {
        setBridgeWebView(bridgeWebView);
    }

    public CallBackFunction getFunction() {
        return function;
    }

    /**
     * The constructor takes only the view, so getFunction returns null until this setter has been
     * called.
     */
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
