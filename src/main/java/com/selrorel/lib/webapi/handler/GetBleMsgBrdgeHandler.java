/*
 * Handles "getBleMsg" by posting a GetBleMsgEvent built with the web view and given the page's
 * callback.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.GetBleMsgEvent;

public class GetBleMsgBrdgeHandler extends BaseBridgeHandler {


    @Override
    public void handler(String data, CallBackFunction function) {
        GetBleMsgEvent event = new GetBleMsgEvent(getBridgeWebView());
        event.setFunction(function);
        // The payload is dropped, and answering the page is left to the event's subscriber.
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "getBleMsg";
    }
}
