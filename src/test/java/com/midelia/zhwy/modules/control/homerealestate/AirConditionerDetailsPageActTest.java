/*
 * Opens the IR air-conditioner screen with a device built from JSON that carries four learned
 * commands, c0 to c3 with actionCmd IR0 to IR3, and checks what a temperature step sends. The
 * first test steps a device at 30 up and another at 16 down, then steps the 30 device down and
 * expects exactly one command: its cmdJson must hold IR3 and temperature 29, tagged with family
 * famAC and customer cus9. The second test powers an off unit on, waits for the temperature text
 * to take the text1 colour, then steps up twice and expects the third new command to carry 27.
 * Every count starts from a baseline read before any screen opens.
 */
package com.midelia.zhwy.modules.control.homerealestate;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.midelia.stubs.backend.SmartHomeCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.R;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** IR air conditioner: the temperature steps within 16..30 and each step sends the learned command with its temperature. */
@RunWith(RobolectricTestRunner.class)
public class AirConditionerDetailsPageActTest {

    /**
     * Records the calls that the test backend receives.
     */
    private SmartHomeCalls mSmartHome;

    @Before
    public void setUp() {
        TestBackend.signIn("cust9");
        mSmartHome = SmartHomeCalls.of(TestBackend.get());
    }

    /**
     * Builds learned command i with id ci, action i and actionCmd IRi for the given device.
     */
    private static String cmd(String device, int i) {
        return "{\"id\":\"c" + i + "\",\"action\":\"" + i + "\",\"actionCmd\":\"IR" + i + "\",\"deviceGlobalId\":\"" + device + "\"}";
    }

    private AirConditionerDetailsPageAct open(String temperature) {
        // Uses device ac1 with action 1.
        return open("ac1", temperature, "1");
    }

    private AirConditionerDetailsPageAct open(String id, String temperature, String action) {
        FamilyDeviceVo device = new Gson().fromJson("{\"deviceGlobalId\":\"" + id + "\",\"deviceName\":\"客厅空调\",\"type\":\"AIR_CONDITIONER\","
                + "\"deviceAttr\":{\"temperature\":\"" + temperature + "\",\"action\":\"" + action + "\"},"
                + "\"actionCmds\":[" + cmd(id, 0) + "," + cmd(id, 1) + "," + cmd(id, 2) + "," + cmd(id, 3) + "]}", FamilyDeviceVo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirConditionerDetailsPageAct.class)
                .putExtra("DeviceVo", device).putExtra("FamilyId", "famAC").putExtra("position", 2);
        return Robolectric.buildActivity(AirConditionerDetailsPageAct.class, intent).setup().get();
    }

    /**
     * Polls up to 50 times, 50 ms apart, until at least count commands are recorded, draining the
     * main looper each time. On timeout it returns whatever is recorded, so the caller's
     * assertEquals reports the real count.
     */
    private List<SmartHomeCalls.Command> awaitCommands(int count) throws InterruptedException {
        for (int i = 0; i < 50 && mSmartHome.commands().size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return mSmartHome.commands();
    }

    /** ButterKnife's debouncing listener takes one click per main-loop turn. */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepsPastTheBoundsSendNothingAndAStepInsideSendsItsTemperature() throws Exception {
        int before = mSmartHome.commands().size();
        AirConditionerDetailsPageAct hot = open("30");
        click(hot, R.id.btn_add);
        AirConditionerDetailsPageAct cold = open("16");
        click(cold, R.id.btn_less);
        // A step down from 16 leaves 16 on screen.
        assertEquals("16", ((TextView) cold.findViewById(R.id.tv_temperature)).getText().toString());

        // The 30 screen is still live beside the 16 one, and its step down gives 29.
        click(hot, R.id.btn_less);
        assertEquals("29", ((TextView) hot.findViewById(R.id.tv_temperature)).getText().toString());
        List<SmartHomeCalls.Command> commands = awaitCommands(before + 1);
        assertEquals(before + 1, commands.size());
        String sent = commands.get(before).fields.get("cmdJson");
        // The assertion message is the sent JSON, so a failure shows what was actually sent; IR3
        // is the fourth learned command.
        assertTrue(sent, sent.contains("\"actionCmd\":\"IR3\"") && sent.contains("\"temperature\":\"29\""));
        assertEquals("famAC", commands.get(before).fields.get("familyId"));
        assertEquals("cust9", commands.get(before).fields.get("custGlobalId"));
    }

    /** Power on, one step up: the screen still shows the unit on, and the next step is sent too. */
    @Test
    public void aTemperatureStepLeavesTheUnitOn() {
        int before = mSmartHome.commands().size();
        // Action 0 starts the unit in the off state that the power button then switches on.
        AirConditionerDetailsPageAct ac = open("ac2", "25", "0");
        TextView shown = (TextView) ac.findViewById(R.id.tv_temperature);
        // The colour the temperature text shows while the unit is on.
        int on = ac.getResources().getColor(R.color.text1);
        click(ac, R.id.btn_open);
        waitFor(() -> shown.getCurrentTextColor() == on);

        // Cleared so the wait below matches a toast from this step and not one left over from the
        // power-on click.
        ShadowToast.reset();
        click(ac, R.id.btn_add);
        waitFor(() -> "控制成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(on, shown.getCurrentTextColor());
        click(ac, R.id.btn_add);
        // Three commands past the baseline: power-on and two steps. The one at index before + 2 is
        // the second step, 25 + 2 = 27.
        waitFor(() -> mSmartHome.commands().size() == before + 3);
        assertTrue(mSmartHome.commands().get(before + 2).fields.get("cmdJson").contains("\"temperature\":\"27\""));
    }
}
