/*
 * Inflates the shared web layout inside a Robolectric activity and checks that the web view it
 * holds routes a page call to a handler by its name. The test subscribes itself to the LoveBus
 * seat only while the dial call runs, so the event that call posts lands in mDial. It then reads
 * the view's private handler map by reflection to check which names are registered and that one
 * name is absent.
 */
package com.midelia.zhwy.modules.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import com.midelia.zhwy.R;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.event.DialBridgeHandlerEvent;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Map;

/** The pages' web view, as a layout inflates it, answers the page's calls by handler name. */
@RunWith(RobolectricTestRunner.class)
public class BaseBridgeWebViewTest {
    /**
     * Holds the last dial event posted while this test is subscribed; it stays null if no dial
     * handler ran, and the identity check below then fails with a NullPointerException.
     */
    private DialBridgeHandlerEvent mDial;

    @Subscribe
    public void onDial(DialBridgeHandlerEvent event) {
        mDial = event;
    }

    @Test
    public void inflatedWebViewRegistersTheBridgeHandlersByName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseBridgeWebView web = (BaseBridgeWebView) LayoutInflater.from(activity)
                .inflate(R.layout.activity_common_web, null).findViewById(R.id.webview_custom);
        // Subscribed after inflation and unsubscribed in finally, so the subscription covers only
        // the dispatch and a failed assertion cannot leave this instance on the shared bus for
        // later tests.
        LoveBus.getLovelySeat().register(this);
        try {
            assertTrue(web.handlePageCall("dial", "10086", null));
        } finally {
            LoveBus.getLovelySeat().unregister(this);
        }
        assertSame(web, mDial.getBridgeWebView());
        // mMessageHandlers is a private field of the bridge view, so it is read by reflection; the
        // assertion message prints the whole key set if a name is missing.
        Map<String, ?> registered = ReflectionHelpers.getField(web, "mMessageHandlers");
        assertTrue(registered.keySet().toString(), registered.keySet().containsAll(Arrays.asList("doAction",
                "openNativeView", "setTabBadge", "choiceTabbarTag", "logout", "getOffLineCache", "scanQRCode")));
        assertFalse("never registered", registered.containsKey("updateOffLineStorage"));
    }
}
