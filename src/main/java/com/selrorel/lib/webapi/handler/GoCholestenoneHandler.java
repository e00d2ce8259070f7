/*
 * Handles "goCholestenone" by posting a GoCholestenoneHandlerEvent with only the web view, then
 * replying "ok". The page's payload is ignored.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.GoCholestenoneHandlerEvent;

public class GoCholestenoneHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        GoCholestenoneHandlerEvent event = new GoCholestenoneHandlerEvent(getBridgeWebView());
        LoveBus.getLovelySeat().post(event);
        // The reply is constant and reports nothing about what subscribers did.
        function.onCallBack("ok");
    }

    @Override
    public String getHandlerName() {
        return "goCholestenone";
    }
}
