/*
 * Event with a String payload type that keeps the page's data in the inherited payload and the web
 * view in its own field. Both are set by the constructor.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selrorel.lib.core.event.LoveEvent;

/**
 * 页面 startRemoteVideo：发起远程视频，页面传入的原始数据经 setData 携带
 */
public class GoRemoteVideoHandlerEvent extends LoveEvent<String> {

    private BridgeWebView bridgeWebView;

    public GoRemoteVideoHandlerEvent(String data, BridgeWebView bridgeWebView) {
        // setData comes from LoveEvent, so the string lives in the base class rather than in a
        // field here.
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
