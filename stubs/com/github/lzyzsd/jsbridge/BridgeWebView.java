// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry serves.
// It keeps the native handlers registered by name. The page calls one through the JavaScript
// interface "AndroidJsBridge" (callHandler(name, data, callbackId)) and answers a native call
// with response(callbackId, data); tests and runs do the same through handlePageCall and
// handlePageResponse. Native calls to page handlers go out as
// javascript:WebViewJavascriptBridge._handleMessageFromNative(<message JSON>).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> mMessageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> mResponseCallbacks = new HashMap<>();
    private long mUniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageSide(), "AndroidJsBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            mMessageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's handler handlerName with data; the page's answer reaches callBack.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++mUniqueId) + "_" + System.currentTimeMillis();
                mResponseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        sendToPage(message);
    }

    /**
     * A call from the page: runs the native handler registered under handlerName with data, its
     * reply goes to responseCallback. Returns false when no handler has that name.
     */
    public boolean handlePageCall(String handlerName, String data, CallBackFunction responseCallback) {
        BridgeHandler handler = mMessageHandlers.get(handlerName);
        if (handler == null) {
            return false;
        }
        handler.handler(data, responseCallback != null ? responseCallback : new CallBackFunction() {
            @Override
            public void onCallBack(String reply) {
            }
        });
        return true;
    }

    /**
     * The page's answer to a callHandler call.
     */
    public void handlePageResponse(String callbackId, String data) {
        CallBackFunction callBack = mResponseCallbacks.remove(callbackId);
        if (callBack != null) {
            callBack.onCallBack(data);
        }
    }

    private void sendToPage(JSONObject message) {
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()) + ");");
    }

    /** What the page's script calls; it runs on the JavaBridge thread, so work moves to the UI thread. */
    private class PageSide {

        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            post(new Runnable() {
                @Override
                public void run() {
                    handlePageCall(handlerName, data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String reply) {
                            if (callbackId == null) {
                                return;
                            }
                            JSONObject message = new JSONObject();
                            try {
                                message.put("responseId", callbackId);
                                message.put("responseData", reply);
                            } catch (JSONException e) {
                                throw new IllegalStateException(e);
                            }
                            sendToPage(message);
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void response(final String callbackId, final String data) {
            post(new Runnable() {
                @Override
                public void run() {
                    handlePageResponse(callbackId, data);
                }
            });
        }
    }
}
