/*
 * Opens the curtain and dimmable-light screens against a test backend signed in as cust6, with the
 * connectivity shadow reporting active Wi-Fi, and checks the command each control sends. Every
 * command is read through nextCommand, which waits for exactly one new backend call and parses its
 * cmdJson into a CmdSetVo; assertions then compare the command id and the complete command string.
 * The curtain tests cover the position slider, the open and close buttons, and the result returned
 * to the caller. The light tests cover the power button and the brightness slider.
 */
package com.midelia.zhwy.modules.control.homerealestate;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.midelia.stubs.backend.SmartHomeCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.R;
import com.selrorel.lib.restapi.vo.tvbox.CmdSetVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Curtain and dimmable light screens: each control sends the frame it means through the box. */
@RunWith(RobolectricTestRunner.class)
public class CurtainAndLightDetailsTest {

    /**
     * Records the calls that the test backend receives.
     */
    private SmartHomeCalls mSmartHome;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.signIn("cust6");
        mSmartHome = SmartHomeCalls.of(TestBackend.get());
        // Reports a connected Wi-Fi network as active before any screen opens.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Generic over the screen class, so one helper opens either device screen; each screen gets
     * the device, family famCL and position 1 as extras.
     */
    private static <T extends Activity> T open(Class<T> screen, String deviceJson) {
        FamilyDeviceVo device = new Gson().fromJson(deviceJson, FamilyDeviceVo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("DeviceVo", device).putExtra("FamilyId", "famCL").putExtra("position", 1);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The command (CmdSetVo json) the backend receives next. */
    private CmdSetVo nextCommand(int before) throws InterruptedException {
        // Polls up to 60 times, 50 ms apart, until a call past the baseline is recorded.
        for (int i = 0; i < 60 && mSmartHome.commands().size() <= before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle(); // reopens ButterKnife's click guard for the next test
        // Exactly one new call; a second one would mean the control sent an extra command.
        assertEquals(before + 1, mSmartHome.commands().size());
        // Parses the first new call; if it has no cmdJson field, Gson returns null and the caller
        // fails when it reads the result.
        return new Gson().fromJson(mSmartHome.commands().get(before).fields.get("cmdJson"), CmdSetVo.class);
    }

    @Test
    public void curtainSliderSendsThePositionFrameOnTheOpenCommandsEnvelope() throws Exception {
        // Three learned commands, c0 CLOSE, c1 OPEN and c2 STOP, with action 0 as the starting
        // state.
        CurtainDeviceDetailsPageAct curtain = open(CurtainDeviceDetailsPageAct.class, "{\"deviceGlobalId\":\"cur1\",\"deviceName\":\"窗帘\","
                + "\"sn\":\"12\",\"deviceAttr\":{\"action\":\"0\"},\"actionCmds\":["
                + "{\"id\":\"c0\",\"actionCmd\":\"CLOSE\"},{\"id\":\"c1\",\"actionCmd\":\"OPEN\"},{\"id\":\"c2\",\"actionCmd\":\"STOP\"}]}");
        // The baseline is read after the screen opens, so any calls made while opening are not
        // counted.
        int before = mSmartHome.commands().size();
        SeekBar slider = curtain.findViewById(R.id.sb_curtain);
        // setProgress does not fire the stop-tracking callback, so the test calls the registered
        // listener itself, as a finished drag would.
        slider.setProgress(1);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);

        CmdSetVo sent = nextCommand(before);
        // The position frame goes out under the id of the OPEN command, c1.
        assertEquals("c1", sent.getId());
        assertEquals("=12,K75#", sent.getCompleteCmd());
    }

    /** Open on an open curtain keeps it open; close closes it, and the room panel is told so. */
    @Test
    public void curtainShowsTheStateItsCommandSets() {
        CurtainDeviceDetailsPageAct curtain = open(CurtainDeviceDetailsPageAct.class, "{\"deviceGlobalId\":\"cur2\",\"deviceName\":\"窗帘\","
                + "\"sn\":\"13\",\"deviceAttr\":{\"action\":\"1\"},\"actionCmds\":["
                + "{\"id\":\"c0\",\"actionCmd\":\"CLOSE\"},{\"id\":\"c1\",\"actionCmd\":\"OPEN\"},{\"id\":\"c2\",\"actionCmd\":\"STOP\"}]}");
        android.widget.TextView name = curtain.findViewById(R.id.tv_dev_name);
        // Cleared so the wait matches the toast from this click only.
        ShadowToast.reset();
        curtain.findViewById(R.id.rl_open).performClick();
        waitFor(() -> "控制成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The device name must show in the text1 colour after the open command.
        assertEquals(curtain.getResources().getColor(R.color.text1), name.getCurrentTextColor());

        // A loop turn is needed between the two clicks, or the debounced close click would be
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        curtain.findViewById(R.id.rl_close).performClick();
        waitFor(() -> "控制成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Leaving the screen hands the state back to the caller. The default of true in
        // getBooleanExtra makes a missing type extra fail the check for false.
        curtain.onBackPressed();
        assertTrue(curtain.isFinishing());
        assertEquals(false, shadowOf(curtain).getResultIntent().getBooleanExtra("type", true));
    }

    @Test
    public void lightSwitchSendsTheFullOnFrameForItsAddress() throws Exception {
        Activity light = open(DimmingLightsDetailsPageAct.class, "{\"deviceGlobalId\":\"dl1\",\"deviceName\":\"调光灯\","
                + "\"sn\":\"305419896\",\"deviceAttr\":{\"action\":\"0\"},\"actionCmds\":[{\"id\":\"l0\",\"actionCmd\":\"RGB\"}]}");
        // Read after opening, so only the power button's command is counted.
        int before = mSmartHome.commands().size();
        light.findViewById(R.id.btn_open).performClick();

        // The expected frame is compared whole with the complete command of the parsed CmdSetVo.
        assertEquals("FE785634120D001FFFFFFFFFFF", nextCommand(before).getCompleteCmd());
    }

    /** Each channel is two hex digits, also a low or untouched one (0 gives 00). */
    @Test
    public void lightSliderSendsTwoDigitsForEveryChannel() throws Exception {
        // Action 1 starts the light in the on state.
        Activity light = open(DimmingLightsDetailsPageAct.class, "{\"deviceGlobalId\":\"dl2\",\"deviceName\":\"调光灯\","
                + "\"sn\":\"305419896\",\"deviceAttr\":{\"action\":\"1\"},\"actionCmds\":[{\"id\":\"l0\",\"actionCmd\":\"RGB\"}]}");
        int before = mSmartHome.commands().size();
        SeekBar brightness = light.findViewById(R.id.sb_mingan);
        // Only brightness moves, to 5; the other channels are left as they were.
        brightness.setProgress(5);
        // The slider listener is called directly, as in the curtain test.
        shadowOf(brightness).getOnSeekBarChangeListener().onStopTrackingTouch(brightness);

        assertEquals("FE785634120D001F0c00000000", nextCommand(before).getCompleteCmd());
    }
}
