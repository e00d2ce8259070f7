/*
 * Drives the YZY Wi-Fi set-up screens under Robolectric, with a stored logged-in user and fine
 * location granted. The first test goes through the form. It then builds the second step from the
 * intent the form started and waits for both screens to finish. The second test builds the second
 * step directly from an intent that carries the network's name and password. It then polls the
 * step's configure task until the task ends. Each test takes the second step down through pause,
 * stop and destroy.
 */
package com.midelia.zhwy.modules.videomonitor.yzy;

import static com.midelia.zhwy.modules.videomonitor.ez.EzCameraTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;

import com.mediatek.elian.ElianNative;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.youzaiyunsdk.twoway.esptouch.EsptouchTask;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/**
 * A YZY camera's Wi-Fi set-up: the form refuses an empty name, then the camera gets the network by
 * smart connection and ESPTouch and both screens close; when no camera joins, the set-up stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class YzyWifiSetUpTest {

    /**
     * The Robolectric application. setUp initialises the helpers on it, and both tests reach its
     * Wi-Fi service through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Initialised on the application before any screen is built. The logged-in user stored
        // next carries only a customer global id.
        ApplicationUtils.init(app, false);
        PreferencesLoader.init(app);
        CustLoginVo login = new CustLoginVo();
        login.setGlobalId("cust-yzy-wifi");
        LoginUserExtVo user = new LoginUserExtVo();
        user.setCustLoginVo(login);
        PreferencesProvider.setUserInfo(user);
        // Fine location is granted to the application before any screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void cameraGetsTheNetworkAndTheSetUpCloses() {
        // The device declared here takes the same name and password that are typed into the form
        // below. The single scan result offers that network at -50 dBm on 2437 MHz.
        EsptouchTask.declareDevice("Home-5G", "secret-pw");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("Home-5G", "a0:b1:c2:d3:e4:f5", "[WPA2-PSK-CCMP]", -50, 2437)));

        ConnectWifiActivity form = Robolectric.buildActivity(ConnectWifiActivity.class).setup().get();
        form.findViewById(R.id.tv_next).performClick();
        // With the name field empty, the click only shows a toast. getNextStartedActivity is null
        // because no screen was started.
        assertEquals("请输入 Wi-Fi 名称", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.tv_wifiname)).setText("Home-5G");
        ((EditText) form.findViewById(R.id.tv_wifi_pwd)).setText("secret-pw");
        form.findViewById(R.id.tv_next).performClick();
        // The intent the form started is kept and handed to the second step, so the step sees
        // exactly the extras the form put in.
        Intent next = shadowOf(form).getNextStartedActivity();

        ActivityController<ConnectWifiStep2Activity> step2 = Robolectric.buildActivity(ConnectWifiStep2Activity.class, next).setup();
        // By the end of setup, the second step has sent the credentials, heard as name then
        // password.
        assertArrayEquals(new String[]{"Home-5G", "secret-pw"}, ElianNative.heardCredentials());
        // waitFor is given the step's own finishing as its condition. The form is checked only
        // after that, since both screens close.
        waitFor(() -> step2.get().isFinishing());
        assertTrue(form.isFinishing());
        step2.pause().stop().destroy();
    }

    /** No camera joins the network the phone is on: when ESPTouch gives up, the set-up stays open. */
    @Test
    public void setUpStaysOpenWhenNoCameraJoins() throws InterruptedException {
        // The phone is on the network named Office, and that network is also the only scan result.
        // The connectivity broadcast is sticky, so it is delivered to any receiver the step
        // registers later.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("Office");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("Office", "a0:b1:c2:d3:e4:f6", "[WPA2-PSK-CCMP]", -50, 2437)));
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The extras go under the keys wifi_name and wifi_pwd, the way a step built without the
        // form receives them.
        Intent intent = new Intent(app, ConnectWifiStep2Activity.class).putExtra("wifi_name", "Office")
                .putExtra("wifi_pwd", "office-pw");

        ActivityController<ConnectWifiStep2Activity> step2 = Robolectric.buildActivity(ConnectWifiStep2Activity.class, intent).setup();
        // The configure task is read from the private field mConfigureTask, so this test depends
        // on that exact field name.
        AsyncTask<?, ?, ?> task = ReflectionHelpers.getField(step2.get(), "mConfigureTask");
        // The loop gives the task up to 70 seconds. Each round runs the pending main-looper work,
        // so results posted from the task are delivered, then sleeps 50 ms. For example, 70000 /
        // 50 allows about 1400 rounds.
        long end = System.currentTimeMillis() + 70000;
        while (task.getStatus() != AsyncTask.Status.FINISHED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A loop that timed out fails here rather than at the finishing check.
        assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
        // The step is still open after its task has ended.
        assertFalse(step2.get().isFinishing());
        step2.pause().stop().destroy();
    }
}
