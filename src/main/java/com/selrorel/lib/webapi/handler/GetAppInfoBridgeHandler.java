/*
 * Forwards the "getAppInfo" payload, web view and callback in a GetAppInfoBridgeHandlerEvent.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.GetAppInfoBridgeHandlerEvent;

/**
 * 获取app信息
 */
public class GetAppInfoBridgeHandler extends BaseBridgeHandler {


    @Override
    public void handler(String data, CallBackFunction function) {
        GetAppInfoBridgeHandlerEvent event = new GetAppInfoBridgeHandlerEvent();
        event.setBridgeWebView(getBridgeWebView());
        event.setData(data);
        event.setFunction(function);
        // No reply is sent here, so the page gets its answer only if a subscriber invokes the
        // carried callback.
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "getAppInfo";
    }


}
