/*
 * Parses the page's JSON photo-selection options and posts them with the calling web view as a
 * SelectPhotoBridgeHandlerEvent; the page is answered "ok" whether or not parsing succeeded.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.SelectPhotoBridgeHandlerEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectPhotoBridgeHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {

        try {
            // All six keys are required: a missing key or a wrong type makes a get call throw
            // JSONException and skips the post, while for example
            // {"function":"f","count":3,"isEdit":true,"type":1,"width":200,"height":200} parses
            // fully.
            JSONObject jsonObject = new JSONObject(data);

            String functionName = jsonObject.getString("function");
            int count = jsonObject.getInt("count");
            Boolean isEdit = jsonObject.getBoolean("isEdit");
            int type = jsonObject.getInt("type");
            int width = jsonObject.getInt("width");
            int height = jsonObject.getInt("height");

            SelectPhotoBridgeHandlerEvent selectPhotoEvent = new SelectPhotoBridgeHandlerEvent();
            selectPhotoEvent.setBridgeWebView(getBridgeWebView());
            selectPhotoEvent.setCount(count);
            selectPhotoEvent.setFuunctionName(functionName);
            selectPhotoEvent.setEdit(isEdit);
            selectPhotoEvent.setType(type);
            selectPhotoEvent.setWidth(width);
            selectPhotoEvent.setHeight(height);

            LoveBus.getLovelySeat().post(selectPhotoEvent);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent even after a JSONException, so the page cannot tell from this reply whether the
        // event was posted.
        function.onCallBack("ok");
    }

    @Override
    public String getHandlerName() {
        return "selectPhoto";
    }
}
