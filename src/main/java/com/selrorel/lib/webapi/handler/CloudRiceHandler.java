/*
 * Forwards the "cloudRice" payload with the web view and callback in a CloudRiceHandlerEvent.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.CloudRiceHandlerEvent;

/**
 * 云米
 */
public class CloudRiceHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        CloudRiceHandlerEvent event = new CloudRiceHandlerEvent();
        event.setData(data);
        event.setBridgeWebView(getBridgeWebView());
        event.setFunction(function);
        // This method never replies, so answering the page is left to the event's subscriber.
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "cloudRice";
    }

}
