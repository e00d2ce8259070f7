/*
 * Checks CameraSettingsActivity against the test camera backend and the declared EZ device. The
 * rename and delete test works through popups and reads the backend record and the activity result
 * afterwards. The Wi-Fi test chains three screens by hand. The intent each screen starts is used
 * to build the next one, so the serial and password are checked as they pass from screen to
 * screen. setUp signs in and gives the phone a connected Wi-Fi network whose SSID the config
 * screen must show.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import static com.midelia.zhwy.modules.videomonitor.ez.EzCameraTest.click;
import static com.midelia.zhwy.modules.videomonitor.ez.EzCameraTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midelia.stubs.backend.Cameras;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.R;
import com.videogo.openapi.EZOpenSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The EZVIZ camera's settings: rename and remove through the backend, and Wi-Fi set-up.
 */
@RunWith(RobolectricTestRunner.class)
public class EzCameraSettingsTest {
    private Cameras mCameras;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Signs in the customer that the camera backend records belong to.
        TestBackend.signIn("cust-ez");
        mCameras = TestBackend.get().cameras();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // Android reports an SSID wrapped in quotes, and the config screen is expected to show it
        // without them.
        shadowOf(wifi).setSSID("\"Home-5G\"");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    }

    /**
     * Builds the settings screen's intent from its serial, nickname and global id, under the fixed
     * family fam-set.
     */
    private static Intent settings(String sn, String nick, String globalId) {
        return new Intent(RuntimeEnvironment.getApplication(), CameraSettingsActivity.class)
                .putExtra(CameraSettingsActivity.DEV_UID, sn)
                .putExtra(CameraSettingsActivity.DEV_NICK_NAME, nick)
                .putExtra(CameraSettingsActivity.DEV_GlobalId, globalId)
                .putExtra("familyId", "fam-set");
    }

    private static PopupWindow popup() {
        // The dialogs on this screen are popup windows, so the latest one shown is the one just
        // opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void renamesThenRemovesTheCameraAndTellsTheLiveView() {
        mCameras.addCamera("ez-set", "fam-set", "客厅", "C200000001", "YINGSHI_CAMERA", "客厅摄像头");
        CameraSettingsActivity activity = Robolectric.buildActivity(CameraSettingsActivity.class,
                settings("C200000001", "客厅摄像头", "ez-set")).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.tv_dev_name);

        click(activity, R.id.rl_settingName);
        ((EditText) popup().getContentView().findViewById(R.id.edt_devName)).setText("门口摄像头");
        // Confirms the new name, which must reach both the label and the backend record.
        popup().getContentView().findViewById(R.id.btn_sure).performClick();
        // The rename call completes off the main thread, so the label is polled for.
        waitFor(() -> "门口摄像头".equals(name.getText().toString()));
        assertEquals("门口摄像头", mCameras.byId("ez-set").deviceName);

        click(activity, R.id.btn_delete);
        // Confirming the delete removes the record and finishes the screen with a result.
        popup().getContentView().findViewById(R.id.btn_sure).performClick();
        waitFor(activity::isFinishing);
        assertNull(mCameras.byId("ez-set"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The live view that opened the settings reads this type extra from the result.
        assertEquals("2", shadowOf(activity).getResultIntent().getStringExtra("type"));
    }

    @Test
    public void wifiSetUpSendsThePhonesNetworkAndPasswordToTheCamera() {
        EZOpenSDK.DeclaredDevice device = EZOpenSDK.declareDevice("C200000002", 1);
        // An offline device, which the Wi-Fi set-up must bring online.
        device.online = false;
        CameraSettingsActivity settings = Robolectric.buildActivity(CameraSettingsActivity.class,
                settings("C200000002", "卧室摄像头", "ez-wifi")).setup().get();
        click(settings, R.id.rl_connectwifi);
        // The settings screen starts the Wi-Fi config screen, whose intent is reused to build it.
        Intent next = shadowOf(settings).getNextStartedActivity();

        CameraConfigWifiActivity wifi = Robolectric.buildActivity(CameraConfigWifiActivity.class, next).setup().get();
        assertEquals("Home-5G", ((TextView) wifi.findViewById(R.id.tv_wifi_name)).getText().toString());
        ((EditText) wifi.findViewById(R.id.edt_wifiPwd)).setText("secret-pw");
        click(wifi, R.id.btn_next_two);
        Intent result = shadowOf(wifi).getNextStartedActivity();
        assertEquals("C200000002", result.getStringExtra("serialNo"));
        // The password typed on the config screen is passed on to the result screen with the
        // serial.
        assertEquals("secret-pw", result.getStringExtra("wifiPwd"));

        CameraConfigWifiResultActivity done = Robolectric.buildActivity(CameraConfigWifiResultActivity.class, result)
                .setup().get();
        TextView status = (TextView) done.findViewById(R.id.tv_connectStaus);
        // The connect call runs in the background, and the status text shows when it has finished.
        waitFor(() -> "连接成功".equals(status.getText().toString()));
        assertEquals("Home-5G", device.getWifiSsid());
        // The device has joined the phone's network and now reports itself online.
        assertEquals(true, device.online);
    }
}
