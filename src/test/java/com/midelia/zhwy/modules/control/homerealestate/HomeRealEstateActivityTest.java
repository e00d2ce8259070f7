/*
 * Drives the room panel end to end against a test backend signed in as cust5, with a connected
 * Wi-Fi network and the net-check URL property pointed at the backend. Each test seeds its own
 * family with five devices. It then sends the roomVideo page call through a bridge web view hosted
 * in a plain activity, with the CommonEventHandler hub attached, and builds the panel from the
 * intent the page starts. The tests poll the adapter until devices arrive, then check counts, tile
 * text and sent commands; the third posts control-result events on the LoveBus seat and expects
 * only the living-room one to change a tile.
 */
package com.midelia.zhwy.modules.control.homerealestate;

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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.midelia.stubs.backend.SmartHomeCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.DeviceControlResultEvent;
import com.midelia.zhwy.modules.webapi.CommonEventHandler;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.HandlerFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * Room panel: the page's roomVideo opens the room's device grid with its counts from the backend;
 * a tap sends the learned command the device's state calls for, and a box that doesn't answer
 * leaves the device as it was; a pushed control result moves the tile of its room's device.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRealEstateActivityTest {

    /**
     * Records the calls that the test backend receives, including seeded devices and sent
     * commands.
     */
    private SmartHomeCalls mSmartHome;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.signIn("cust5");
        mSmartHome = SmartHomeCalls.of(TestBackend.get());
        // A system property stays set for later tests in the same JVM.
        System.setProperty("zhwy.netcheck.url", TestBackend.get().getUrl());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    /**
     * Parses the device JSON into a raw map and adds it to the room on the backend; Gson would
     * turn JSON numbers in such a map into doubles, but every seeded value here is a string.
     */
    private void addDevice(String familyId, String room, String json) {
        mSmartHome.addDevice(familyId, room, new Gson().<Map<String, Object>>fromJson(json, Map.class));
    }

    /** A lamp (off), a fan (on) and an offline lamp in the living room; a TV and a bedroom lamp beside. */
    private void seed(String familyId) {
        // Only the lamp and the fan get the learned commands OFF (k0, action 0) and ON (k1, action
        // 1).
        String cmds = "\"actionCmds\":[{\"id\":\"k0\",\"action\":\"0\",\"actionCmd\":\"OFF\"},{\"id\":\"k1\",\"action\":\"1\",\"actionCmd\":\"ON\"}]";
        // The ceiling lamp is online (runStatus 0) and off (action 0), so it is counted as off.
        addDevice(familyId, "LIVING_ROOM", "{\"deviceGlobalId\":\"lamp\",\"deviceName\":\"吸顶灯\",\"type\":\"CEILING_LAMP\","
                + "\"runStatus\":\"0\",\"deviceAttr\":{\"action\":\"0\"}," + cmds + "}");
        // The fan is online and on (action 1), so it is counted as on.
        addDevice(familyId, "LIVING_ROOM", "{\"deviceGlobalId\":\"fan\",\"deviceName\":\"风扇\",\"type\":\"ELECTRIC_FAN_SOCKET\","
                + "\"runStatus\":\"0\",\"deviceAttr\":{\"action\":\"1\"}," + cmds + "}");
        // The wall lamp has runStatus 1 and is the single offline tile the first test expects, at
        // position 2.
        addDevice(familyId, "LIVING_ROOM", "{\"deviceGlobalId\":\"lamp2\",\"deviceName\":\"壁灯\",\"type\":\"WALL_LAMP\","
                + "\"runStatus\":\"1\",\"deviceAttr\":{\"action\":\"0\"}}");
        // The TV, which has no runStatus or action, is not among the three tiles the first test
        // expects.
        addDevice(familyId, "LIVING_ROOM", "{\"deviceGlobalId\":\"tv\",\"deviceName\":\"电视\",\"type\":\"TV\",\"deviceAttr\":{}}");
        // A bedroom device outside the LIVING_ROOM panel; the third test pushes a result for it
        // that must change nothing.
        addDevice(familyId, "MASTER_BEDROOM", "{\"deviceGlobalId\":\"lamp3\",\"deviceName\":\"台灯\",\"type\":\"TABLELAMP\","
                + "\"runStatus\":\"0\",\"deviceAttr\":{\"action\":\"0\"}}");
    }

    /** The page asks for the room; the hub opens the panel with the page's RoomVideo json. */
    private HomeRealEstateActivity openFromPage(String familyId) {
        // A plain Robolectric activity hosts the bridge web view, and the panel is started from
        // it.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        BridgeWebView webView = new BridgeWebView(page);
        // Handlers are registered first so that handlePageCall can find roomVideo.
        HandlerFactory.buildHandlers(webView);
        CommonEventHandler hub = CommonEventHandler.attach(page, webView);
        try {
            // cameraList is empty, and the response callback ignores its data.
            assertTrue(webView.handlePageCall("roomVideo", "{\"familyId\":\"" + familyId
                    + "\",\"roomLabel\":\"LIVING_ROOM\",\"custGlobalId\":\"cust5\",\"cameraList\":[]}", data -> {
            }));
        } finally {
            // Detached in finally so a failed assertion cannot leave the hub attached to the page.
            hub.detach();
        }
        // The panel is built from the intent the page started, so it gets exactly the extras the
        // hub put there.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(HomeRealEstateActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HomeRealEstateActivity.class, intent).setup().get();
    }

    /**
     * Polls the condition up to 60 times, 50 ms apart, draining the main looper each time, and
     * returns silently on timeout.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Forces a measure and layout at a fixed 1080 by 1920 so view holders are bound before the
     * lookup; a position with no bound holder gives null, and reading its itemView throws.
     */
    private static View tile(HomeRealEstateActivity panel, int position) {
        RecyclerView rv = panel.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void panelShowsTheRoomsDevicesAndATapSendsTheLearnedOnCommand() throws Exception {
        seed("famRoom1");
        HomeRealEstateActivity panel = openFromPage("famRoom1");
        RecyclerView rv = panel.findViewById(R.id.rv);
        // The device list loads asynchronously, so the test waits for the first items.
        await(() -> rv.getAdapter().getItemCount() > 0);

        // Three tiles: the lamp, the fan and the offline wall lamp, giving one on (fan), one off
        // (lamp) and one offline (wall lamp).
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("开 ：1", text(panel, R.id.tv_dev_openNum));
        assertEquals("关 ：1", text(panel, R.id.tv_dev_closeNum));
        assertEquals("离线 ：1", text(panel, R.id.tv_dev_offlineNum));
        // The title comes from the LIVING_ROOM label in the page's request.
        assertEquals("客厅", panel.getTitle().toString());
        View lamp = tile(panel, 0);
        assertEquals("吸顶灯", ((TextView) lamp.findViewById(R.id.iv_devName)).getText().toString());
        assertEquals("离线", ((TextView) tile(panel, 2).findViewById(R.id.tv_devStaus)).getText().toString());

        int before = mSmartHome.commands().size();
        // view_onclick is the tile's tap target; the lamp is off, so the tap must send ON.
        lamp.findViewById(R.id.view_onclick).performClick();
        // The on count becomes 2 (fan plus lamp) once the command succeeds, so the test waits on
        // it.
        await(() -> text(panel, R.id.tv_dev_openNum).equals("开 ：2"));

        List<SmartHomeCalls.Command> commands = mSmartHome.commands();
        assertEquals(before + 1, commands.size());
        String sent = commands.get(before).fields.get("cmdJson");
        assertTrue(sent, sent.contains("\"actionCmd\":\"ON\""));
        assertEquals("famRoom1", commands.get(before).fields.get("familyId"));
        // The off count drops from 1 to 0 because the lamp has moved to on.
        assertEquals("关 ：0", text(panel, R.id.tv_dev_closeNum));
        assertEquals("开", ((TextView) tile(panel, 0).findViewById(R.id.tv_devStaus)).getText().toString());
    }

    @Test
    public void aBoxThatDoesNotAnswerLeavesTheDeviceAsItWas() throws Exception {
        seed("famRoom2");
        // Marks this family's box offline on the backend, so commands get no answer.
        mSmartHome.setBoxOnline("famRoom2", false);
        HomeRealEstateActivity panel = openFromPage("famRoom2");
        RecyclerView rv = panel.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() > 0);

        // Tile 1 is the fan, which is on, so the tap sends OFF.
        tile(panel, 1).findViewById(R.id.view_onclick).performClick();
        await(() -> "控制超时，请重试！".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("控制超时，请重试！", ShadowToast.getTextOfLatestToast());
        // The backend still records the command even though the box never answers.
        assertTrue(mSmartHome.commands().get(mSmartHome.commands().size() - 1).fields.get("cmdJson").contains("\"actionCmd\":\"OFF\""));
        // The on count stays at 1: the fan is still shown as on.
        assertEquals("开 ：1", text(panel, R.id.tv_dev_openNum));
    }

    @Test
    public void aPushedResultForThisRoomSwitchesItsTileAndOneForAnotherRoomIsLeft() throws Exception {
        seed("famRoom3");
        HomeRealEstateActivity panel = openFromPage("famRoom3");
        RecyclerView rv = panel.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() > 0);

        // The bedroom result is posted first and must leave the living-room counts untouched.
        LoveBus.getLovelySeat().post(new DeviceControlResultEvent(pushed("MASTER_BEDROOM", "lamp", "1")));
        // The fan goes to opType 0: the on count drops from 1 to 0 and the off count rises from 1
        // to 2 (lamp plus fan).
        LoveBus.getLovelySeat().post(new DeviceControlResultEvent(pushed("LIVING_ROOM", "fan", "0")));
        // One drain of the main looper so the bus delivery and the UI updates it posts run before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("开 ：0", text(panel, R.id.tv_dev_openNum));
        assertEquals("关 ：2", text(panel, R.id.tv_dev_closeNum));
        // Tile 1 is the fan, now shown off.
        assertEquals("关", ((TextView) tile(panel, 1).findViewById(R.id.tv_devStaus)).getText().toString());
    }

    /** The DEVICE_CONTROL_RESULT push as GetuiDealDataModel hands it on. */
    private static String pushed(String room, String device, String opType) {
        // The inner content is built as its own JSON text.
        String content = "{\"opType\":\"" + opType + "\",\"roomLabel\":\"" + room + "\",\"deviceGlobalId\":\"" + device + "\"}";
        // toJson on a String quotes and escapes it, so content arrives as a string value to be
        // parsed again, not as a nested object.
        return "{\"action\":\"DEVICE_CONTROL_RESULT\",\"content\":" + new Gson().toJson(content) + "}";
    }
}
