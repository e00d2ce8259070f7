/*
 * Exercises the BLE health screens against a simulated radio (`BleAir`) and a test rig. `setUp`
 * logs in a customer, binds the Bluetooth service and gets the backend's health records. Each test
 * first stores the paired MAC through `pair()`, declares a peripheral that notifies on a
 * characteristic UUID, builds the screen and idles the rig. It then checks the text shown and the
 * readings recorded for the customer. `thermometerFrame` and `measure` build the byte packets the
 * peripherals send.
 */
package com.midelia.zhwy.modules.healthmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.clj.fastble.BleAir;
import com.midelia.base.utils.PermissionUtils;
import com.midelia.stubs.backend.HealthCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.BleRig;
import com.midelia.zhwy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The BLE health devices from pairing on: the paired thermometer's reading shown and uploaded, and
 * the triplet meter's three kinds of reading shown, graded by the backend and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthDevicesTest {
    /**
     * The one MAC used by every declared peripheral and by `pair()`.
     */
    private static final String MAC = "A4:C1:38:00:00:01";
    /**
     * Characteristic UUIDs on which the thermometer and the triplet meter notify their packets.
     */
    private static final String THERMOMETER = "0000fec8-feba-f1f1-99c0-7e0ce07d0c03";
    private static final String METER = "00001002-0000-1000-8000-00805f9b34fb";

    private Application mApp;
    private String mCustomer;
    private HealthCalls mHealth;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        mCustomer = BleRig.login();
        mHealth = HealthCalls.of(TestBackend.get());
        BleRig.bindBluetoothService();
    }

    @Test
    public void pairingListsTheDevicesAroundAndSavesTheTappedOnesMac() {
        // The device is declared with RSSI -60 and empty advertising data.
        BleAir.declare(BleRig.device(MAC, "体温计"), -60, new byte[0]);
        // The location permission is granted before the screen is built and the scan is started.
        shadowOf(mApp).grantPermissions(PermissionUtils.Group.LOCATION);
        DeviceBLESearchAcitivity screen = Robolectric.buildActivity(DeviceBLESearchAcitivity.class).setup().get();
        BleRig.setCurrent(screen);

        screen.findViewById(R.id.iv_bleicon).performClick();
        // Idles the rig 5000 ms so the scan has time to list the declared device.
        BleRig.idleFor(5000);
        ListView list = (ListView) screen.findViewById(R.id.list_device);
        // Exactly one device was declared, so the list has one entry.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);

        // Tapping the entry stores its MAC under `blemac` in `BLEMacVo` and finishes the screen.
        assertEquals(MAC, mApp.getSharedPreferences("BLEMacVo", Context.MODE_PRIVATE).getString("blemac", ""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thermometerShowsTheBodyTemperatureAndUploadsIt() {
        pair();
        // Mode `'0'` with text `"36.8"` gives an 11-byte frame.
        BleAir.declare(BleRig.device(MAC, "体温计"), -60, new byte[0])
                .notifies(THERMOMETER, thermometerFrame((byte) '0', "36.8"));
        BlueTemperatureActivity screen = Robolectric.buildActivity(BlueTemperatureActivity.class).setup().get();
        BleRig.idleFor(1000);

        assertEquals("36.8℃", text(screen, R.id.iv_inCheck));
        // The upload is asynchronous, so the test waits until a reading appears before reading
        // index 0.
        BleRig.waitFor(() -> !mHealth.readingsOf(mCustomer).isEmpty());
        Map<String, String> reading = mHealth.readingsOf(mCustomer).get(0);
        assertEquals("bodyTemp", reading.get("kind"));
        assertEquals("36.8", reading.get("value"));
    }

    @Test
    public void meterReadingOfEachKindIsShownGradedAndUploaded() {
        pair();
        Activity home = Robolectric.buildActivity(TripletAnalyzerActivity.class,
                new Intent().putExtra("type", "血糖")).setup().get();
        // Choosing `btn_after` before measuring is what makes the first reading carry
        // `isAfterMeal` equal to `"1"`.
        home.findViewById(R.id.btn_after).performClick();
        home.findViewById(R.id.iv_inCheck).performClick();
        // This captured intent is reused to build all three measuring screens.
        Intent measure = shadowOf(home).getNextStartedActivity();

        MeterCheckActivity sugar = measure(measure, 0x41, 0x50, 0x0A);
        assertEquals("血糖: ", text(sugar, R.id.tv_checkType));
        assertEquals("5.0mmol/L", text(sugar, R.id.tv_checkData));
        // The grade comes from the backend, so the test waits for it instead of reading it at
        // once.
        BleRig.waitFor(() -> "正常".equals(text(sugar, R.id.tv_checkResult)));

        sugar.findViewById(R.id.btn_check_UA).performClick();
        // Feeding the sugar screen's result back to `home` is what switches its target text to the
        // uric-acid label.
        shadowOf(home).receiveResult(measure, Activity.RESULT_OK, shadowOf(sugar).getResultIntent());
        assertEquals("尿酸指标", text(home, R.id.tv_Aims));
        MeterCheckActivity uric = measure(measure, 0x51, 0x32, 0x00);
        assertEquals("0.30mmol/L", text(uric, R.id.tv_checkData));
        MeterCheckActivity cholesterol = measure(measure, 0x61, 0xF0, 0x00);
        assertEquals("6.21mmol/L", text(cholesterol, R.id.tv_checkData));
        BleRig.waitFor(() -> "偏高".equals(text(cholesterol, R.id.tv_checkResult)));

        List<Map<String, String>> readings = mHealth.readingsOf(mCustomer);
        // The three readings are expected in the order they were measured: sugar, uric acid,
        // cholesterol.
        assertEquals(3, readings.size());
        assertEquals("bloodSugar", readings.get(0).get("kind"));
        assertEquals("5.0", readings.get(0).get("value"));
        assertEquals("after the meal", "1", readings.get(0).get("isAfterMeal"));
        assertEquals("uricAcid", readings.get(1).get("kind"));
        assertEquals("0.30", readings.get(1).get("value"));
        assertEquals("totalCholesterol", readings.get(2).get("kind"));
    }

    @Test
    public void framesWithBadMarkersLengthOrAnErrorCodeShowTheErrorAndUploadNothing() {
        pair();
        byte[] badEnd = thermometerFrame((byte) '0', "36.8");
        // Zeroing the last byte removes the CR end marker.
        badEnd[badEnd.length - 1] = 0;
        BleAir.Peripheral thermometer = BleAir.declare(BleRig.device(MAC, "体温计"), -60, new byte[0])
                .notifies(THERMOMETER, badEnd);
        BlueTemperatureActivity screen = Robolectric.buildActivity(BlueTemperatureActivity.class).setup().get();
        BleRig.idleFor(1000);
        assertEquals("设备读取错误", text(screen, R.id.iv_inCheck));
        // A two-byte frame, holding only the start and end markers, is too short and still shows
        // the read error.
        thermometer.notifies(THERMOMETER, new byte[]{0x5E, 0x0D});
        BleRig.idleFor(100);
        assertEquals("设备读取错误", text(screen, R.id.iv_inCheck));
        // Mode `'1'` with text `"TaHi"` shows 环境温度过高 instead of a temperature.
        thermometer.notifies(THERMOMETER, thermometerFrame((byte) '1', "TaHi"));
        BleRig.idleFor(100);
        assertEquals("环境温度过高", text(screen, R.id.iv_inCheck));
        // The thermometer is removed so it does not answer for the meter that follows on the same
        // MAC.
        BleAir.remove(thermometer);

        MeterCheckActivity meter = Robolectric.buildActivity(MeterCheckActivity.class).setup().get();
        // A 10-byte packet is too short, so nothing is shown and nothing is uploaded.
        BleAir.Peripheral device = BleAir.declare(BleRig.device(MAC, "三合一"), -60, new byte[0]).notifies(METER, new byte[10]);
        BleRig.idleFor(1000);
        assertEquals("", text(meter, R.id.tv_checkData));
        assertTrue(mHealth.readingsOf(mCustomer).isEmpty());
        byte[] reading = new byte[20];
        reading[4] = 0x41;
        reading[17] = 0x50;
        reading[18] = 0x0A;
        // A full 20-byte packet after the short one is still read, so the earlier short packet
        // does not block later readings.
        device.notifies(METER, reading);
        BleRig.idleFor(100);
        assertEquals("the reading after a short packet", "5.0mmol/L", text(meter, R.id.tv_checkData));
    }

    /**
     * `commit()` writes synchronously, so the MAC is stored before any screen is built.
     */
    private void pair() {
        mApp.getSharedPreferences("BLEMacVo", Context.MODE_PRIVATE).edit().putString("blemac", MAC).commit();
    }

    /** A new measuring screen; the meter sends one 20-byte reading: type byte, then two value bytes. */
    private MeterCheckActivity measure(Intent intent, int type, int first, int second) {
        // Clearing the radio drops the previous screen's peripheral, so only this packet is sent.
        BleAir.clear();
        MeterCheckActivity screen = Robolectric.buildActivity(MeterCheckActivity.class, intent).setup().get();
        // Both guide steps are tapped before the peripheral is declared.
        screen.findViewById(R.id.btn_guide_one).performClick();
        screen.findViewById(R.id.btn_guide_two).performClick();
        byte[] packet = new byte[20];
        packet[4] = (byte) type;
        packet[17] = (byte) first;
        packet[18] = (byte) second;
        BleAir.declare(BleRig.device(MAC, "三合一"), -60, new byte[0]).notifies(METER, packet);
        BleRig.idleFor(1000);
        return screen;
    }

    /** ^, two bytes, the mode ('0' body, '1' surface), a status byte, the text, 'C', CR. */
    private static byte[] thermometerFrame(byte mode, String text) {
        byte[] payload = text.getBytes(StandardCharsets.US_ASCII);
        byte[] frame = new byte[payload.length + 7];
        frame[0] = 0x5E;
        frame[3] = mode;
        System.arraycopy(payload, 0, frame, 5, payload.length);
        frame[frame.length - 2] = 'C';
        frame[frame.length - 1] = 0x0D;
        return frame;
    }

    /**
     * The cast fails if the view with `id` is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
