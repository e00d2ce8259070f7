/*
 * Builds a BridgeWebView in a Robolectric activity, lets HandlerFactory register its handlers on
 * it, then calls those handlers by name the way a page would. The test object subscribes to the
 * LoveBus seat and records the last dial, action and set-title event it receives. Each test can
 * then check both what a handler posted and what it replied through the callback. The test
 * registers on the bus in setUp and unregisters in tearDown, so the bus holds no earlier test
 * instance.
 */
package com.selrorel.lib.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.event.ActionBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.DialBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.SetTitleBridgeHandlerEvent;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Page calls by name through the handlers HandlerFactory registers, as BaseBridgeWebView does on
 * construction.
 */
@RunWith(RobolectricTestRunner.class)
public class HandlerFactoryTest {

    private BridgeWebView mWebView;
    /**
     * Last event of each kind received from the bus; each stays null until a handler posts one.
     */
    private DialBridgeHandlerEvent mDial;
    private ActionBridgeHandlerEvent mAction;
    private SetTitleBridgeHandlerEvent mTitle;

    @Subscribe
    public void onDial(DialBridgeHandlerEvent event) {
        mDial = event;
    }

    @Subscribe
    public void onAction(ActionBridgeHandlerEvent event) {
        mAction = event;
    }

    @Subscribe
    public void onTitle(SetTitleBridgeHandlerEvent event) {
        mTitle = event;
    }

    @Before
    public void setUp() {
        mWebView = new BridgeWebView(Robolectric.buildActivity(Activity.class).setup().get());
        HandlerFactory.buildHandlers(mWebView);
        // Registered after the handlers are built and before any page call, so the events the
        // calls post reach these fields.
        LoveBus.getLovelySeat().register(this);
    }

    @After
    public void tearDown() {
        LoveBus.getLovelySeat().unregister(this);
    }

    @Test
    public void dialHandsDataAndCallbackToTheSubscriber() {
        StringBuilder reply = new StringBuilder();
        // Kept as one object so the test can check that the event carries this very callback.
        CallBackFunction callback = reply::append;
        // handlePageCall gives true for a name with a registered handler and false otherwise, as
        // the last test shows for openDoor.
        assertTrue(mWebView.handlePageCall("dial", "10086", callback));

        assertEquals("10086", mDial.getData());
        assertSame(callback, mDial.getFunction());
        assertSame(mWebView, mDial.getBridgeWebView());
        // An empty reply shows the dial handler passed the callback on without calling it.
        assertEquals("the subscriber answers the page, not the handler", "", reply.toString());
    }

    @Test
    public void doActionDecodesThePageJsonAndAnswersOk() {
        StringBuilder reply = new StringBuilder();
        mWebView.handlePageCall("doAction", "{\"url\":\"http://127.0.0.1/notice.html\",\"type\":\"1\","
                + "\"title\":\"通知\",\"specialType\":\"2\",\"nviBarColor\":\"#ffffff\"}", reply::append);

        assertEquals("http://127.0.0.1/notice.html", mAction.getUrl());
        assertEquals("1", mAction.getType());
        assertEquals("通知", mAction.getTitle());
        assertEquals("2", mAction.getSpecialType());
        // nviBarColor is in the page's JSON, yet the event's colour stays null.
        assertNull("the colour is not passed on", mAction.getColor());
        assertSame(mWebView, mAction.getBridgeWebView());
        // The doAction handler answers the page itself, unlike dial.
        assertEquals("ok", reply.toString());
    }

    @Test
    public void setTitleWithBadJsonPostsNothingButStillAnswersOk() {
        StringBuilder reply = new StringBuilder();
        mWebView.handlePageCall("setTitle", "not json", reply::append);

        // Unparseable data: no event is posted, yet the handler still replies.
        assertNull(mTitle);
        assertEquals("ok", reply.toString());
        assertFalse("openDoor is not listed, so not registered", mWebView.handlePageCall("openDoor", "", reply::append));
    }
}
