package com.midelia.zhwy.modules.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.clj.fastble.BleAir;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.midelia.zhwy.BleRig;
import com.midelia.zhwy.event.PublicFnEvent;
import com.midelia.zhwy.modules.healthmanagement.BlueTemperatureActivity;
import com.midelia.zhwy.modules.healthmanagement.DeviceBLESearchAcitivity;
import com.midelia.zhwy.modules.healthmanagement.TripletAnalyzerActivity;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.HandlerFactory;
import com.squareup.otto.Subscribe;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/**
 * The page's health and BLE calls through its hub: the health screens it opens, the door station
 * it finds and commands over BLE, and the iBeacon it asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthBridgeTest {
    private static final String BEACON_UUID = "fda50693-a4e2-4fb1-afcf-c6eb07647825";

    private Activity mActivity;
    private BridgeWebView mWebView;
    private CommonEventHandler mHub;
    private final StringBuilder mReply = new StringBuilder();
    private String mPublicFn;

    @Subscribe
    public void onPublicFn(PublicFnEvent event) {
        mPublicFn = event.getData();
    }

    @Before
    public void setUp() {
        BleRig.login();
        mActivity = Robolectric.buildActivity(CommonEventHandlerTest.PageActivity.class).setup().get();
        BleRig.setCurrent(mActivity);
        mWebView = new BridgeWebView(mActivity);
        HandlerFactory.buildHandlers(mWebView);
        mHub = CommonEventHandler.attach(mActivity, mWebView);
        LoveBus.getLovelySeat().register(this);
    }

    @After
    public void tearDown() {
        mHub.detach();
        LoveBus.getLovelySeat().unregister(this);
    }

    private String call(String name, String data) {
        mReply.setLength(0);
        assertTrue(name, mWebView.handlePageCall(name, data, mReply::append));
        BleRig.idleFor(100);
        return mReply.toString();
    }

    private Intent started() {
        return shadowOf(mActivity).getNextStartedActivity();
    }

    @Test
    public void healthCallsOpenPairingThermometerAndTheAnalyzerOfEachKind() {
        assertEquals("ok", call("goBluetoothPair", ""));
        assertEquals(DeviceBLESearchAcitivity.class.getName(), started().getComponent().getClassName());
        call("openNativeView", "{\"viewCode\":\"blueTemperature\"}");
        assertEquals(BlueTemperatureActivity.class.getName(), started().getComponent().getClassName());
        String[][] kinds = {{"goBloodSugar", "血糖"}, {"goUricAcid", "尿酸"}, {"goCholestenone", "总胆固醇"}};
        for (String[] kind : kinds) {
            assertEquals("ok", call(kind[0], ""));
            Intent analyzer = started();
            assertEquals(TripletAnalyzerActivity.class.getName(), analyzer.getComponent().getClassName());
            assertEquals(kind[1], analyzer.getStringExtra("type"));
        }
    }

    @Test
    public void pageFindsTheDoorStationThenItsCommandsAnswerReachesPublicFn() throws Exception {
        BluetoothDevice station = BleRig.device("C8:FD:19:00:00:02", "门禁");
        BleAir.declare(station, -50, "\u0002\u0001\u0006=0@door02@1#".getBytes(StandardCharsets.US_ASCII));

        JSONObject found = new JSONObject(call("getBleMsg", ""));
        assertEquals("door02", found.getString("deviceName"));
        assertEquals("valid", found.getString("bleState"));

        assertEquals("ok", call("sendBleMsg", "o=FH0113654321#"));
        Object connection = BleRig.stationConnected(station);
        assertEquals("o=FH0113654321#", BleRig.written(connection));
        BleRig.stationAnswers(connection, "o=ok#");
        assertEquals("openSuccess", new JSONObject(mPublicFn).getString("bleState"));
    }

    @Test
    public void iBeaconOfTheNamedUuidReachesThePageOthersAreIgnored() throws Exception {
        BleAir.declare(BleRig.device("D0:00:00:00:00:01", "其他"), -60, beacon("e2c56db5-dffb-48d2-b060-d0f5a71096e0", 1, 1));
        BleAir.declare(BleRig.device("D0:00:00:00:00:02", "大堂"), -60, beacon(BEACON_UUID, 10001, 7));

        JSONObject found = new JSONObject(call("getIBeaconInfo", BEACON_UUID));
        assertEquals(BEACON_UUID, found.getString("proximityUuid"));
        assertEquals(10001, found.getInt("major"));
        assertEquals(7, found.getInt("minor"));
        assertEquals("D0:00:00:00:00:02", found.getString("bluetoothAddress"));
    }

    /** An iBeacon advertisement: flags, then Apple's 0x02 0x15 prefix, UUID, major, minor, tx power -59. */
    private static byte[] beacon(String uuid, int major, int minor) {
        byte[] record = new byte[30];
        byte[] head = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, record, 0, head.length);
        String hex = uuid.replace("-", "");
        for (int i = 0; i < 16; i++) {
            record[9 + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        record[25] = (byte) (major >> 8);
        record[26] = (byte) major;
        record[27] = (byte) (minor >> 8);
        record[28] = (byte) minor;
        record[29] = (byte) -59;
        return record;
    }
}
