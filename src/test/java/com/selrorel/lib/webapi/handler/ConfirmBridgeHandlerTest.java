/*
 * Registers a ConfirmBridgeHandler on a BridgeWebView by hand and calls it as a page would. With
 * full data the handler replies at once and shows an alert. Pressing the positive button then
 * loads a call into the page through the bridge's JavaScript entry point, naming the yesFn
 * handler. With only a title the handler sends no reply at all.
 */
package com.selrorel.lib.webapi.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.selrorel.lib.webapi.IBridgeHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfirmBridgeHandlerTest {

    @Test
    public void pageCallsConfirmByNameAndTheChosenButtonCallsThePageBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BridgeWebView webView = new BridgeWebView(activity);
        // Registered as HandlerFactory.buildHandlers registers each handler.
        IBridgeHandler handler = new ConfirmBridgeHandler();
        // The web view is given to the handler before registration; the button press later loads
        // its page call into this web view.
        handler.setBridgeWebView(webView);
        webView.registerHandler(handler.getHandlerName(), handler);

        StringBuilder reply = new StringBuilder();
        assertTrue(webView.handlePageCall("confirm", "{\"title\":\"提示\",\"content\":\"确定删除?\","
                + "\"yesFn\":\"onYes\",\"noFn\":\"onNo\",\"yesText\":\"确定\",\"noText\":\"取消\"}", reply::append));
        assertEquals("ok", reply.toString());

        // The dialog is found through Robolectric's record of the last alert shown, since the
        // handler keeps no reference the test can reach.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs queued main-looper work before the last loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        String toPage = shadowOf(webView).getLastLoadedUrl();
        assertTrue(toPage, toPage.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative("));
        // The escaped quotes show the message is JSON text embedded in a JavaScript string
        // argument; the yes button leads to onYes, not onNo.
        assertTrue(toPage, toPage.contains("\\\"handlerName\\\":\\\"onYes\\\""));
    }

    @Test
    public void incompleteDataGetsNoReply() {
        BridgeWebView webView = new BridgeWebView(Robolectric.buildActivity(Activity.class).setup().get());
        ConfirmBridgeHandler handler = new ConfirmBridgeHandler();
        handler.setBridgeWebView(webView);
        webView.registerHandler(handler.getHandlerName(), handler);

        StringBuilder reply = new StringBuilder();
        webView.handlePageCall("confirm", "{\"title\":\"提示\"}", reply::append);
        // With content, yesFn and the other keys missing, the callback is never called.
        assertEquals("", reply.toString());
    }
}
