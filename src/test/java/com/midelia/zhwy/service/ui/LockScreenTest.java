package com.midelia.zhwy.service.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.clj.fastble.BleAir;
import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.stubs.backend.HealthCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.BleRig;
import com.midelia.zhwy.R;
import com.midelia.zhwy.service.LockScreenService;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.DoorPwdMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The lock screen over the phone's own when the screen goes off, and the door it opens over BLE
 * with the stored password: the station's answer shown and each opening recorded to the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private Application mApp;
    private HealthCalls mHealth;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        BleRig.login();
        mHealth = HealthCalls.of(TestBackend.get());
        DoorPwdMap passwords = new DoorPwdMap();
        passwords.put("door01", "123456");
        passwords.put("door03", "333333");
        PreferencesProvider.setDoorPwdMap(passwords);
    }

    @Test
    public void screenOffShowsTheLockScreenWhenTheUserTurnedItOn() {
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        user.getCustLoginVo().setMobile("13800000001");
        PreferencesProvider.setUserInfo(user);
        SharedPreferencesUtils.save("13800000001key_is_lock_sreen_open", "1");
        Robolectric.buildService(LockScreenService.class).create().startCommand(0, 1);

        mApp.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        BleRig.idleFor(0);
        assertEquals(LockScreenActivity.class.getName(),
                shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doorStationAnswersOkThenErrAndEachOpeningIsRecorded() {
        BluetoothDevice station = BleRig.device("C8:FD:19:00:00:01", "门禁");
        BleAir.declare(station, -50, "\u0002\u0001\u0006=0@door01@1#".getBytes(StandardCharsets.US_ASCII));
        LockScreenActivity screen = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        BleRig.setCurrent(screen);

        Object gatt = openDoor(screen, station);
        assertEquals("o=FH0113123456#", BleRig.written(gatt));
        BleRig.stationAnswers(gatt, "o=ok#");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_openSuccessTip).getVisibility());
        BleRig.waitFor(() -> door01Records().size() == 1);

        BleRig.stationAnswers(openDoor(screen, station), "o=err#");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_openFailureTip).getVisibility());
        assertEquals("开门失败！", ((TextView) screen.findViewById(R.id.tv_connetWanTip)).getText().toString());
        BleRig.waitFor(() -> door01Records().size() == 2);
        assertEquals("1", door01Records().get(0).get("opResult"));
        assertEquals("2", door01Records().get(1).get("opResult"));
    }

    @Test
    public void oneKeyOpenOpensTheDoorAsSoonAsItShows() {
        BluetoothDevice station = BleRig.device("C8:FD:19:00:00:03", "门禁");
        BleAir.declare(station, -50, "\u0002\u0001\u0006=0@door03@1#".getBytes(StandardCharsets.US_ASCII));
        ActivityController<OneKeyOpenActivity> shown = Robolectric.buildActivity(OneKeyOpenActivity.class)
                .create().start().postCreate(null);
        OneKeyOpenActivity screen = shown.get();
        BleRig.setCurrent(screen);
        shown.resume().visible();
        BleRig.idleFor(100);

        Object gatt = BleRig.stationConnected(station);
        assertEquals("o=FH0113333333#", BleRig.written(gatt));
        BleRig.stationAnswers(gatt, "o=ok#");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_openSuccessTip).getVisibility());
    }

    @Test
    public void noStationInRangeTellsTheDoorIsMissing() {
        LockScreenActivity screen = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        BleRig.setCurrent(screen);
        screen.findViewById(R.id.btn_openDoor).performClick();
        BleRig.idleFor(6000);
        assertEquals("设备不存在！", ((TextView) screen.findViewById(R.id.tv_connetWanTip)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_openFailureTip).getVisibility());
    }

    private List<Map<String, String>> door01Records() {
        List<Map<String, String>> records = new java.util.ArrayList<>();
        for (Map<String, String> record : mHealth.doorRecords()) {
            if ("door01".equals(record.get("guardDeviceNum"))) {
                records.add(record);
            }
        }
        return records;
    }

    /** Taps open; the station is found and connected, and the app writes its command. */
    private static Object openDoor(LockScreenActivity screen, BluetoothDevice station) {
        screen.findViewById(R.id.btn_openDoor).performClick();
        BleRig.idleFor(100);
        return BleRig.stationConnected(station);
    }
}
