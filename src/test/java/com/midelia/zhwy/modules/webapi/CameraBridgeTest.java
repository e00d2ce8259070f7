/*
 * Builds a page screen with a bridge web view and attaches a hub to the pair. It then calls the
 * page's checkCamera and historicRecords by name and checks which screen each one starts and with
 * what extras. The call helper asserts that the name is handled and that the answer is ok before
 * it returns the next started intent.
 */
package com.midelia.zhwy.modules.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.modules.videomonitor.ez.EzOpenCameraActivity;
import com.midelia.zhwy.modules.videomonitor.ez.LocalResourcesActivity;
import com.midelia.zhwy.modules.videomonitor.yzy.YzyMainActivity;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.webapi.HandlerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A page's checkCamera and historicRecords calls open the camera screens through its hub.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraBridgeTest {
    private Activity mActivity;
    private BridgeWebView mWebView;
    /**
     * Hub attached in setUp to the activity and web view, and detached after each test.
     */
    private CommonEventHandler mHub;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(app, false);
        PreferencesLoader.init(app);
        // The host is the page screen declared in CommonEventHandlerTest. Handlers are built on
        // the web view before the hub is attached.
        mActivity = Robolectric.buildActivity(CommonEventHandlerTest.PageActivity.class).setup().get();
        mWebView = new BridgeWebView(mActivity);
        HandlerFactory.buildHandlers(mWebView);
        mHub = CommonEventHandler.attach(mActivity, mWebView);
    }

    @After
    public void tearDown() {
        mHub.detach();
    }

    /**
     * Returns the next started intent, or null when the call opened nothing. The looper is idled
     * first, so work posted by the handler has run before the reply is read.
     */
    private Intent call(String name, String data) {
        StringBuilder reply = new StringBuilder();
        assertTrue(name, mWebView.handlePageCall(name, data, reply::append));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ok", reply.toString());
        return shadowOf(mActivity).getNextStartedActivity();
    }

    @Test
    public void checkCameraOpensTheBrandsLiveViewWithTheCamera() {
        // Brand yingshi_camera goes to the EZ live view. sn, deviceName and deviceGlobalId go
        // under the screen's keys, and familyId goes under the plain key.
        Intent ez = call("checkCamera", "{\"sn\":\"C1\",\"deviceName\":\"客厅\",\"deviceGlobalId\":\"g1\","
                + "\"brandId\":\"yingshi_camera\",\"familyId\":\"f1\"}");
        assertEquals(EzOpenCameraActivity.class.getName(), ez.getComponent().getClassName());
        assertEquals("C1", ez.getStringExtra(EzOpenCameraActivity.DEV_UID));
        assertEquals("客厅", ez.getStringExtra(EzOpenCameraActivity.DEV_NICK_NAME));
        assertEquals("g1", ez.getStringExtra(EzOpenCameraActivity.DEV_GlobalId));
        assertEquals("f1", ez.getStringExtra("familyId"));

        // Brand YZY_CAMERA goes to the YZY screen, and cmd is passed through under CMD.
        Intent yzy = call("checkCamera", "{\"sn\":\"Y1\",\"deviceName\":\"门口\",\"deviceGlobalId\":\"g2\","
                + "\"brandId\":\"YZY_CAMERA\",\"familyId\":\"f1\",\"cmd\":\"pw\"}");
        assertEquals(YzyMainActivity.class.getName(), yzy.getComponent().getClassName());
        assertEquals("Y1", yzy.getStringExtra(YzyMainActivity.DEV_UID));
        assertEquals("g2", yzy.getStringExtra(YzyMainActivity.DEV_GlobalId));
        assertEquals("pw", yzy.getStringExtra(YzyMainActivity.CMD));

        // An unknown brand is still answered ok but starts no screen, so call returns null.
        assertNull("no screen for another brand", call("checkCamera", "{\"sn\":\"J1\",\"brandId\":\"JK-CAMERA\"}"));
    }

    @Test
    public void historicRecordsOpensTheAlbum() {
        // Empty data is enough to open the album.
        Intent album = call("historicRecords", "");
        assertEquals(LocalResourcesActivity.class.getName(), album.getComponent().getClassName());
    }
}
