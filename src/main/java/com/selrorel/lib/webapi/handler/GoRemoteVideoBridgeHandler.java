/*
 * Forwards a remote-video request from the web page to the bus, passing the raw data string
 * unparsed together with the calling web view.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.GoRemoteVideoHandlerEvent;

public class GoRemoteVideoBridgeHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        LoveBus.getLovelySeat().post(new GoRemoteVideoHandlerEvent(data,getBridgeWebView()));
        // Sent once post returns, so it only acknowledges the request.
        function.onCallBack("ok");
    }

    @Override
    public String getHandlerName() {
        return "startRemoteVideo";
    }
}
