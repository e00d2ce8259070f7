/*
 * Title change event with no callback field; the title and the web view come in through the
 * constructor, and the LoveEvent payload type is Object.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selrorel.lib.core.event.LoveEvent;

/**
 * 页面 setTitle：把标题栏文字改为 title
 */
public class SetTitleBridgeHandlerEvent extends LoveEvent<Object> {

    private String title;
    private BridgeWebView bridgeWebView;

    /**
     * Both values go through the public setters, so a subclass that overrides a setter also
     * changes what construction stores.
     */
    public SetTitleBridgeHandlerEvent(String title, BridgeWebView bridgeWebView) {
        setTitle(title);
        setBridgeWebView(bridgeWebView);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }
}
