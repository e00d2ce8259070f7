/*
 * Loading event that tells whether a loading indicator should be shown or hidden, and for which
 * BridgeWebView.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selrorel.lib.core.event.LoveEvent;

/**
 * @启动加载
 */
public class LoadingBridgeHandlerEvent extends LoveEvent<Object> {
    /**
     * The constructor always overwrites this false default, because it is the only constructor and
     * it requires the flag.
     */
    private boolean show = false;
    private BridgeWebView bridgeWebView;

    public LoadingBridgeHandlerEvent(boolean show, BridgeWebView bridgeWebView) {
        setShow(show);
        setBridgeWebView(bridgeWebView);
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

}
