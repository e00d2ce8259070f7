/*
 * Forwards the "dial" payload, web view and callback in a DialBridgeHandlerEvent.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.DialBridgeHandlerEvent;

/**
 * 拨打电话
 */
public class DialBridgeHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        DialBridgeHandlerEvent event=new DialBridgeHandlerEvent();
        event.setBridgeWebView(getBridgeWebView());
        event.setFunction(function);
        event.setData(data);
        // This method never calls the callback, so answering the page is left to whoever receives
        // the event.
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "dial";
    }


}
