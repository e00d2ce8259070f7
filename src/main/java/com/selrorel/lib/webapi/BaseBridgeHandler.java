/*
 * Base class for the bridge handlers: it stores the BridgeWebView it is given and supplies
 * defaults. The default init does nothing, and the default isNeed returns true, so every subclass
 * is registered unless it overrides isNeed.
 */
package com.selrorel.lib.webapi;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * @FileName: BaseBridgeHandler
 */

public abstract class BaseBridgeHandler implements IBridgeHandler {

    /**
     * Stays null when the no-argument constructor is used, until setBridgeWebView is called;
     * HandlerFactory always sets it right after construction.
     */
    private BridgeWebView bridgeWebView;

    public BaseBridgeHandler() {
    }

    public BaseBridgeHandler(BridgeWebView bridgeWebView) {
        setBridgeWebView(bridgeWebView);
    }

    @Override
    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    @Override
    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }

    @Override
    public void init() {

    }

    @Override
    public boolean isNeed() {
        return true;
    }

}
