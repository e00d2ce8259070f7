/*
 * Handles "doClose" by finishing the activity that hosts the web view.
 */
package com.selrorel.lib.webapi.handler;

import android.app.Activity;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.webapi.BaseBridgeHandler;

/**
 * 关闭Activity
 */
public class CloseBridgeHandler extends BaseBridgeHandler {
    /**
     * The web view's context is cast to Activity, so a non-Activity context throws
     * ClassCastException. The callback is never invoked.
     */
    @Override
    public void handler(String data, CallBackFunction function) {
        ((Activity) getBridgeWebView().getContext()).finish();

    }

    @Override
    public String getHandlerName() {
        return "doClose";
    }


}
