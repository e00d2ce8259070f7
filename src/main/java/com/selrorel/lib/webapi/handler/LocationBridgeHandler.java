/*
 * Posts a GetLocationEvent that holds only the page's callback, so any answer reaches the page
 * through whoever handles the event; the data and web view are not passed on.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.GetLocationEvent;

public class LocationBridgeHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        GetLocationEvent event = new GetLocationEvent();
        event.setFunction(function);
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "getLocation";
    }

    // Skips the base class initialisation.
    @Override
    public void init() {
    }
}
