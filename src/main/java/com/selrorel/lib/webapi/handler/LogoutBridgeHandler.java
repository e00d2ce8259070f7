/*
 * Posts a LogoutEvent carrying only the page's callback; the data is ignored and no reply is sent
 * here, which leaves the reply to the event's receiver.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.LogoutEvent;

public class LogoutBridgeHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        LogoutEvent event = new LogoutEvent();
        event.setFunction(function);
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public String getHandlerName() {
        return "logout";
    }
}
