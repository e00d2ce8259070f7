/*
 * Handles "alert" by showing a native dialog with the payload's title and content and one confirm
 * button. The page's callback fires only when that button is tapped.
 */
package com.selrorel.lib.webapi.handler;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.webapi.BaseBridgeHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertBridgeHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        try {
            JSONObject jsonObject=new JSONObject(data);
            // getString throws when a key is missing, so a payload without title or content shows
            // no dialog and never answers the page.
            String title=jsonObject.getString("title");
            String content=jsonObject.getString("content");
            AlertDialog alertDialog=new AlertDialog.Builder(getBridgeWebView().getContext())
                    .setTitle(title)
                    .setMessage(content).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Replying here lets the page know when the user pressed the button.
                            function.onCallBack("ok");
                        }
                    })
                    .show();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getHandlerName() {
        return "alert";
    }


}
