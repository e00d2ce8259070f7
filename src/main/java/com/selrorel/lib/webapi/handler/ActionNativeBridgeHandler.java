/*
 * Handles "openNativeView". It logs the raw JSON, reads its viewCode and posts an
 * ActionNativeBridgeHandlerEvent with that code, the web view and the full raw payload, then
 * replies "ok".
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.ActionNativeBridgeHandlerEvent;
import com.midelia.lib.base.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionNativeBridgeHandler extends BaseBridgeHandler {
    public static final String VIEW_CODE = "viewCode";
    @Override
    public void handler(String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            LogUtils.i("json",data);
            // optString gives an empty string when viewCode is absent instead of throwing.
            String viewCode=jsonObject.optString(VIEW_CODE);
            ActionNativeBridgeHandlerEvent event=new ActionNativeBridgeHandlerEvent(viewCode,getBridgeWebView());
            event.setData(data);
            LoveBus.getLovelySeat().post(event);
        } catch (JSONException e) {
            // Malformed JSON skips the event entirely, but the page still receives "ok" below.
            e.printStackTrace();
        }

        function.onCallBack("ok");
    }

    @Override
    public String getHandlerName() {
        return "openNativeView";
    }
}
