/*
 * Hands out the shared OkHttpNetHandler as an INetHandler, so callers never depend on the OkHttp
 * class.
 */
package com.midelia.base.http;

import com.midelia.base.http.interfaces.INetHandler;
import com.midelia.base.http.okhttp.OkHttpNetHandler;

/**
 * HttpHandler工厂
 */
public class NetHandlerFactory {
    public static INetHandler createNetHandler(){
        return OkHttpNetHandler.getInstance();
    }
}
