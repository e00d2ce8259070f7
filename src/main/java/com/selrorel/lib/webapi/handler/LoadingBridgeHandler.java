/*
 * Posts a LoadingBridgeHandlerEvent with the calling web view and a flag parsed from the data.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.LoadingBridgeHandlerEvent;

public class LoadingBridgeHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        // Only the exact string "true" sets the flag; null data is safe because equals is called
        // on the literal.
        boolean show = "true".equals(data);
        LoveBus.getLovelySeat().post(new LoadingBridgeHandlerEvent(show,getBridgeWebView()));
    }

    @Override
    public String getHandlerName() {
        return "doLoading";
    }

}
