/*
 * Forwards the "getOffLineCache" payload, web view and callback in a
 * GetOffLineCacheBridgeHandlerEvent.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.GetOffLineCacheBridgeHandlerEvent;

/**
 * 获取离线缓存
 */
public class GetOffLineCacheBridgeHandler extends BaseBridgeHandler {


    @Override
    public void handler(String data, CallBackFunction function) {
        GetOffLineCacheBridgeHandlerEvent event = new GetOffLineCacheBridgeHandlerEvent();
        event.setBridgeWebView(getBridgeWebView());
        event.setData(data);
        event.setFunction(function);
        // No reply is sent here, so the page gets the cache result only if a subscriber invokes
        // the carried callback.
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "getOffLineCache";
    }


}
