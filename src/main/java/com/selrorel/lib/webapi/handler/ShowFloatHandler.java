/*
 * Handles "showFloatBtn" by posting one event holding the bridge web view, the raw data and the
 * page's callback through LoveBus; no reply is sent here, so answering the page is left to the
 * callback on the event.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.ShowFloatHandlerEvent;

/**
 * 添加悬浮按钮
 */
public class ShowFloatHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        ShowFloatHandlerEvent event = new ShowFloatHandlerEvent();
        event.setBridgeWebView(getBridgeWebView());
        event.setData(data);
        event.setFunction(function);
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "showFloatBtn";
    }
}
