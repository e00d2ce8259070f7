/*
 * Handles "getUser" by reading the object stored under "USER_INFO" through PreferencesLoader,
 * turning it into JSON with Gson, and replying with that string.
 */
package com.selrorel.lib.webapi.handler;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.webapi.BaseBridgeHandler;

/**
 * 获取用户信息
 */
public class UserInfoBridgeHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        Gson gson = new Gson();
        String userInfoJson = gson.toJson(PreferencesLoader.getObject("USER_INFO", Object.class));

        // If the read gives null, Gson writes the string "null", and that is what the page
        // receives.
        function.onCallBack(userInfoJson);
    }

    @Override
    public String getHandlerName() {
        return "getUser";
    }
}
