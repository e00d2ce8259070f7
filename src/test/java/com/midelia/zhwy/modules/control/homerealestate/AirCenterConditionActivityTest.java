/*
 * Opens the central air-conditioning screen against a test backend, using a device built from JSON
 * whose attributes carry the starting temperature. A device at 10 stepped down must show a refusal
 * toast, and a device at 30 stepped up must still show 30. The same 30 device stepped down must
 * send exactly one gateway command with cmdType 6, cmdValue 29 and its own device id. The command
 * count is read before any screen opens, so only commands this test causes are counted.
 */
package com.midelia.zhwy.modules.control.homerealestate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** Central air conditioning: the temperature steps within 10..30, each step going to the gateway as cmdType 6. */
@RunWith(RobolectricTestRunner.class)
public class AirCenterConditionActivityTest {

    /**
     * Records the smart-home calls that the test backend receives, read back through commands().
     */
    private SmartHomeCalls mSmartHome;

    @Before
    public void setUp() {
        // Signs in as cust11 before any screen opens.
        TestBackend.signIn("cust11");
        mSmartHome = SmartHomeCalls.of(TestBackend.get());
    }

    private static AirCenterConditionActivity open(String device, String temperature) {
        // Built with Gson from JSON, so only the fields named here are set; temperature and action
        // are strings, not numbers.
        FamilyDeviceVo vo = new Gson().fromJson("{\"deviceGlobalId\":\"" + device + "\",\"deviceName\":\"中央空调\",\"type\":\"AIR_CONDITION\","
                + "\"deviceAttr\":{\"temperature\":\"" + temperature + "\",\"action\":\"1\"}}", FamilyDeviceVo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirCenterConditionActivity.class)
                .putExtra("DeviceVo", vo).putExtra("FamilyId", "famCA").putExtra("position", 0);
        return Robolectric.buildActivity(AirCenterConditionActivity.class, intent).setup().get();
    }

    /**
     * Drains the main looper after each click so the click's UI work has run before the next
     * assertion.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepsPastTheBoundsAreRefusedAndAStepInsideGoesToTheGateway() throws Exception {
        int before = mSmartHome.commands().size();
        AirCenterConditionActivity cold = open("caLow", "10");
        click(cold, R.id.rl_less);
        assertEquals("温度错误", ShadowToast.getTextOfLatestToast());
        AirCenterConditionActivity hot = open("caHigh", "30");
        click(hot, R.id.rl_add);
        assertEquals("30", ((TextView) hot.findViewById(R.id.tv_temperature)).getText().toString());

        click(hot, R.id.rl_less);
        // Polls up to 60 times, 50 ms apart, until one command past the baseline arrives. The
        // count assertion below then requires exactly one, which proves the two refused steps sent
        // nothing.
        for (int i = 0; i < 60 && mSmartHome.commands().size() == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<SmartHomeCalls.Command> commands = mSmartHome.commands();
        assertEquals(before + 1, commands.size());
        assertEquals("sendCommandToGateway", commands.get(before).path);
        assertEquals("6", commands.get(before).fields.get("cmdType"));
        // A start of 30 less one step gives 29.
        assertEquals("29", commands.get(before).fields.get("cmdValue"));
        assertEquals("caHigh", commands.get(before).fields.get("deviceGlobalId"));
    }
}
