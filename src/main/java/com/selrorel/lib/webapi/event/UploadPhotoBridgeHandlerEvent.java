/*
 * Wraps the image URLs from a photo upload call as a LoveEvent. It also carries the callback that
 * answers the page and the web view the call came from, so that a subscriber can reply.
 */
package com.selrorel.lib.webapi.event;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.event.LoveEvent;

/**
 * 上传图片事件
 */
public class UploadPhotoBridgeHandlerEvent extends LoveEvent<Object> {
    /**
     * The array is stored as passed, with no copy, so the getter hands subscribers the same array
     * the poster gave.
     */
    private String[] imgUrls;
    private CallBackFunction function;
    private BridgeWebView bridgeWebView;

    /**
     * The web view goes through its setter, while the other two fields are assigned directly.
     */
    public UploadPhotoBridgeHandlerEvent(String[] imgUrls, CallBackFunction function, BridgeWebView bridgeWebView) {
        this.imgUrls = imgUrls;
        this.function = function;
        setBridgeWebView(bridgeWebView);
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }

    public String[] getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String[] imgUrls) {
        this.imgUrls = imgUrls;
    }

    public CallBackFunction getFunction() {
        return function;
    }

    public void setFunction(CallBackFunction function) {
        this.function = function;
    }
}
