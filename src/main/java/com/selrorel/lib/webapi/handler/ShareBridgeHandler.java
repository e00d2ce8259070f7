/*
 * Handles "share" by reading six string fields from JSON and, when isCopy is the string "true",
 * showing a native dialog whose positive and negative buttons post a copy event or a share event
 * through LoveBus. Any other isCopy value ends the call without a dialog. The page's callback is
 * handed to whichever event a button posts; this method never replies directly, so the page hears
 * back only through a posted event.
 */
package com.selrorel.lib.webapi.handler;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.BaseBridgeHandler;
import com.selrorel.lib.webapi.event.CopyDoorPwdEvent;
import com.selrorel.lib.webapi.event.ShareDoorPwdEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareBridgeHandler extends BaseBridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {

        try {
            JSONObject json = new JSONObject(data);

            // getString throws when a key is missing, so all six keys must be present; one absent
            // key sends control to the catch and no dialog appears.
            String isCopy = json.getString("isCopy");
            final String title = json.getString("title");
            final String conText = json.getString("conText");
            final String yesText = json.getString("yesText");
            final String noText = json.getString("noText");
            final String shareText = json.getString("shareText");

            // The comparison is exact and case-sensitive: "true" opens the dialog, while "True" or
            // "false" ends the call with no dialog and no reply.
            if (isCopy.equals("true")) {
                new AlertDialog.Builder(getBridgeWebView().getContext()).setTitle(title).setMessage(conText)
                        .setPositiveButton(yesText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CopyDoorPwdEvent event = new CopyDoorPwdEvent(getBridgeWebView());
                                // The copy event carries conText, the same text the dialog shows
                                // as its message.
                                event.setData(conText);
                                event.setFunction(function);
                                LoveBus.getLovelySeat().post(event);
                            }
                        }).setNegativeButton(noText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareDoorPwdEvent event = new ShareDoorPwdEvent(getBridgeWebView());
                        // The share event carries shareText, which the dialog itself never shows.
                        event.setData(shareText);
                        event.setFunction(function);
                        LoveBus.getLovelySeat().post(event);
                    }
                }).setNeutralButton("确定", new DialogInterface.OnClickListener() {
                    // This third button's listener is empty: pressing it only closes the dialog,
                    // no event is posted, and the stored callback is never passed on.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            }

        } catch (JSONException e) {
            // Parse failures are only printed; the page gets no reply.
            e.printStackTrace();
        }
    }

    @Override
    public String getHandlerName() {
        return "share";
    }
}
