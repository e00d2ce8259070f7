/*
 * Forwards the "currentFamilyList" payload, web view and callback in a
 * CurrentFamilyListBridgeHandlerEvent.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.CurrentFamilyListBridgeHandlerEvent;

/**
 * 当前家庭列表
 */
public class CurrentFamilyListBridgeHandler extends BaseBridgeHandler {



    @Override
    public void handler(String data, CallBackFunction function) {
        CurrentFamilyListBridgeHandlerEvent event = new CurrentFamilyListBridgeHandlerEvent();
        event.setBridgeWebView(getBridgeWebView());
        event.setData(data);
        event.setFunction(function);
        // No reply is sent here, so the page hears back only if the event's subscriber calls the
        // callback it carries.
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "currentFamilyList";
    }


}
