/*
 * Forwards the "currentFamily" payload, web view and callback in a
 * CurrentFamilyBridgeHandlerEvent.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.CurrentFamilyBridgeHandlerEvent;

/**
 * 当前家庭
 */
public class CurrentFamilyBridgeHandler extends BaseBridgeHandler {



    @Override
    public void handler(String data, CallBackFunction function) {
        CurrentFamilyBridgeHandlerEvent event = new CurrentFamilyBridgeHandlerEvent();
        event.setBridgeWebView(getBridgeWebView());
        event.setData(data);
        event.setFunction(function);
        // This method sends no reply, so the page gets an answer only if the event's subscriber
        // invokes the callback.
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "currentFamily";
    }


}
