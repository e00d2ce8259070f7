/*
 * Handles "queryAllDevice" by posting a GetDeviceBridgeHandlerEvent whose data is the page's
 * callback itself, not the payload.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.GetDeviceBridgeHandlerEvent;

public class GetDeviceBridgeHandler extends BaseBridgeHandler {

    private CallBackFunction function;

    public GetDeviceBridgeHandler() {
        // Each new instance registers itself with the bus as soon as it is constructed.
        LoveBus.getLovelySeat().register(this);
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        // Keeps only the latest callback, and each call overwrites the previous one.
        this.function = function;
        GetDeviceBridgeHandlerEvent event = new GetDeviceBridgeHandlerEvent(getBridgeWebView());
        event.setData(function);

        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "queryAllDevice";
    }


}
