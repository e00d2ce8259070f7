package com.selrorel.lib.webapi;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 注册到 BridgeWebView 上、供 H5 页面按名字调用的原生处理器
 */
public interface IBridgeHandler extends BridgeHandler {

    /**
     * 页面调用时使用的名字
     */
    String getHandlerName();

    BridgeWebView getBridgeWebView();

    void setBridgeWebView(BridgeWebView bridgeWebView);

    void init();

    /**
     * 返回 false 时 HandlerFactory 不注册该处理器
     */
    boolean isNeed();
}
