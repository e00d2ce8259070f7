/*
 * Hands a home-furnishing control request to the bus: the event carries the calling web view, the
 * raw data and the page's callback, and nothing is answered here.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.HomeFurnishingControlBridgeHandlerEvent;

public class HomeFurnishingControlBridgeHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        HomeFurnishingControlBridgeHandlerEvent event = new HomeFurnishingControlBridgeHandlerEvent();
        event.setBridgeWebView(getBridgeWebView());
        event.setData(data);
        event.setFunction(function);
        // The callback travels with the event, so replying to the page is left to whoever handles
        // it.
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "homeFurnishingControl";
    }
}
