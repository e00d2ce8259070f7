/*
 * Posts a uric-acid measurement event that carries only the calling web view; the page's data is
 * ignored.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.GoUricAcidHandlerEvent;

/**
 * 尿酸测量
 */
public class GoUricAcidHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        LoveBus.getLovelySeat().post(new GoUricAcidHandlerEvent(getBridgeWebView()));

        // The reply is fixed and is sent once post returns, so it carries no measurement result.
        function.onCallBack("ok");
    }

    @Override
    public String getHandlerName() {
        return "goUricAcid";
    }
}
