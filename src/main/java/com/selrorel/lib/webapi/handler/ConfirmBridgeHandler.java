/*
 * Handles "confirm" by showing a two-button native dialog built from six JSON fields. Each button
 * calls back into the page through the web view, invoking the JavaScript handler named by yesFn or
 * noFn and passing the literal string "yesFn" or "noFn" as data. The original callback gets "ok"
 * as soon as the dialog is shown, before the user chooses.
 */
package com.selrorel.lib.webapi.handler;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.webapi.BaseBridgeHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmBridgeHandler extends BaseBridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        try {
            JSONObject jsonObject=new JSONObject(data);
            String title = jsonObject.getString("title");
            String content = jsonObject.getString("content");
            // All six keys are read with getString, so if any one is missing the JSONException
            // skips the dialog and the page never gets a reply.
            String yesFn = jsonObject.getString("yesFn");
            String noFn = jsonObject.getString("noFn");
            String yesText = jsonObject.getString("yesText");
            String noText=jsonObject.getString("noText");
            AlertDialog alertDialog=new AlertDialog.Builder(getBridgeWebView().getContext())
                    .setTitle(title)
                    .setMessage(content).setPositiveButton(yesText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The handler name comes from the page's payload, and the page's
                            // response to this call is ignored.
                            getBridgeWebView().callHandler(yesFn, "yesFn", new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {

                                }
                            });
                        }
                    }).setNegativeButton(noText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismissing the dialog without pressing a button, for example with
                            // back, calls neither page handler.
                            getBridgeWebView().callHandler(noFn, "noFn", new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {

                                }
                            });
                        }
                    })
                    .show();
            function.onCallBack("ok");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getHandlerName() {
        return "confirm";
    }
}
