/*
 * Handles "uploadImg" by reading the comma-separated "pics" string from the JSON data, splitting
 * it into an array, and posting that array with the callback and the bridge web view through
 * LoveBus.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.UploadPhotoBridgeHandlerEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传图片
 */
public class UploadImgBridgeHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {

        String pics = null;

        try {
            pics = new JSONObject(data).getString("pics");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Malformed JSON or a missing "pics" key leaves pics null, so the call ends with no event
        // and no reply.
        if (pics == null) {
            return;
        }

        // For example "a.jpg,b.jpg" gives two entries; split drops trailing empty pieces, so
        // "a,b," also gives two, but spaces around names are kept.
        String[] picList = pics.split(",");

        LoveBus.getLovelySeat().post(new UploadPhotoBridgeHandlerEvent(picList, function, getBridgeWebView()));
    }

    @Override
    public String getHandlerName() {
        return "uploadImg";
    }
}
