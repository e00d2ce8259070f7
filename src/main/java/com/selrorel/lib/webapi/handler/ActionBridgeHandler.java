/*
 * Handles "doAction". It parses the JSON payload into a DoActionVo with Gson, posts an
 * ActionBridgeHandlerEvent with the url, type, title, special type and web view, and then replies
 * "ok".
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.ActionBridgeHandlerEvent;
import com.selrorel.lib.webapi.vo.DoActionVo;

public class ActionBridgeHandler extends BaseBridgeHandler {
    /**
     * These are key names for the action payload, but this handler reads the fields through
     * DoActionVo and not through these constants.
     */
    public static final String TYPE_FLAG = "type";
    public static final String URL_FLAG = "url";
    public static final String TITLE_FLAG = "title";
    public static final String TYPE_COLOR = "nviBarColor";
    public static final String SPECIAL_TYPE_FLAG = "specialType";

    @Override
    public void handler(String data, CallBackFunction function) {
        DoActionVo vo=new Gson().fromJson(data,DoActionVo.class);
        LoveBus.getLovelySeat().post(new ActionBridgeHandlerEvent(vo.getUrl(),vo.getType(),vo.getTitle(),vo.getSpecialType(),getBridgeWebView()));
        // The reply is fixed and carries no result from whoever handles the posted event.
        function.onCallBack("ok");
    }

    @Override
    public String getHandlerName() {
        return "doAction";
    }


}
