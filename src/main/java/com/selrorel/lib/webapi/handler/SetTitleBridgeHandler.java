/*
 * Handles "setTitle" by reading the "title" key from the JSON data and posting it, with the bridge
 * web view, through LoveBus; every call then answers the page "ok".
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.SetTitleBridgeHandlerEvent;
import com.midelia.lib.base.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置标题
 */
public class SetTitleBridgeHandler extends BaseBridgeHandler {

    public static final String TITLE_FLAG = "title";

    @Override
    public void handler(String data, CallBackFunction function) {
        try {
            JSONObject json = new JSONObject(data);
            LogUtils.i("json", data);
            // optString does not throw on a missing key, so data such as {} still posts an event,
            // carrying the default string as the title.
            String title = json.optString(TITLE_FLAG);
            LoveBus.getLovelySeat().post(new SetTitleBridgeHandlerEvent(title, getBridgeWebView()));
        } catch (JSONException e) {
            // Malformed JSON skips the post but still falls through to the reply below, so the
            // page gets "ok" even when no event was posted.
            e.printStackTrace();
        }

        function.onCallBack("ok");
    }

    @Override
    public String getHandlerName() {
        return "setTitle";
    }
}
