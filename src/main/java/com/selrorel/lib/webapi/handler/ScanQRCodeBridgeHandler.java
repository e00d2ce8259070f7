/*
 * Posts a ScanQRCodeBridgeHandlerEvent carrying the page's callback and web view so the receiver
 * can answer the page; the data is ignored and no reply is sent here.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.ScanQRCodeBridgeHandlerEvent;

public class ScanQRCodeBridgeHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        LoveBus.getLovelySeat().post(new ScanQRCodeBridgeHandlerEvent(function, getBridgeWebView()));
    }

    @Override
    public String getHandlerName() {
        return "scanQRCode";
    }
}
