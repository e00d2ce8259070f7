/*
 * Handles "sendMessage" by opening an SMS compose screen addressed to the data string and then
 * replying "ok".
 */
package com.selrorel.lib.webapi.handler;

import android.content.Intent;
import android.net.Uri;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.webapi.BaseBridgeHandler;

/**
 * 发送短信
 */
public class SmsBridgeHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {

        // The data is appended after "smsto:" unchanged, so it is read as the recipient; for
        // example "12345" gives the URI "smsto:12345".
        Uri smsToUri = Uri.parse("smsto:" + data);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", "");
        getBridgeWebView().getContext().startActivity(intent);
        // "ok" means the compose screen was started, not that a message was sent.
        function.onCallBack("ok");
    }

    @Override
    public String getHandlerName() {
        return "sendMessage";
    }
}
