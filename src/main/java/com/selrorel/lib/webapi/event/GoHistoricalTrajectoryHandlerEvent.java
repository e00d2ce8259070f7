/*
 * Event with an Object payload type that carries a string id and the web view. Both are set
 * through the constructor, and both can be replaced later with their setters.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selrorel.lib.core.event.LoveEvent;

/**
 * 页面 goHistoricalTrajectory：查看历史轨迹，id 为页面传入的轨迹对象 id
 */
public class GoHistoricalTrajectoryHandlerEvent extends LoveEvent<Object> {

    private String id;
    private BridgeWebView bridgeWebView;

    /**
     * Assigns both values through the setters without checks, so a null id or view is stored
     * unchanged and the inherited payload is left untouched.
     */
    public GoHistoricalTrajectoryHandlerEvent(String id, BridgeWebView bridgeWebView) {
        setId(id);
        setBridgeWebView(bridgeWebView);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }
}
