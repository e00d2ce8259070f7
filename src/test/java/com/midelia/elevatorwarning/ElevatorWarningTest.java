/*
 * Drives one alarm from push delivery to the device log, checking each hop in turn: the push
 * receiver, ARouter navigation, the pop-up activity, the handling activity and the camera declared
 * through JniHandler. The backend camera, the camera declaration and the stored user are all set
 * up before the push is sent, because the screens read them as they open. Asynchronous hops are
 * awaited by polling. nextStarted takes the next activity start from the application's shadow, and
 * waitFor idles the main looper between short sleeps and fails after ten seconds.
 */
package com.midelia.elevatorwarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.stubs.backend.LibCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.App;
import com.midelia.zhwy.service.GeTuiMsgReceiveService;
import com.midelia.zhwy.util.PreferencesProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * An elevator-camera push opens the warning pop-up by route; "立即处理" opens the handling screen,
 * which logs in to the camera with the backend's camera info, previews it, and "关闭警报" reports
 * the handling and tells the camera to stop the alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class ElevatorWarningTest {

    @Test
    public void pushOpensThePopupAndTheHandlingScreenClosesTheAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LibCalls backend = TestBackend.get().libCalls();
        // routeFrom runs after initSdk, so the Application it writes into ARouter is the one in
        // place when the push is routed.
        App.initSdk();
        routeFrom(app);
        // Device serial EW-1 is the deviceSn the push carries. The camera id and credentials here
        // match the JniHandler declaration on the next line, so the handling screen's camera login
        // has a device to reach.
        backend.addElevatorCamera("EW-1", "3号楼电梯", "rsvv-001", "6000", "admin", "pw");
        JniHandler.DeclaredCamera camera = JniHandler.declareCamera("rsvv-001", "admin", "pw");
        LoginUserExtVo user = new LoginUserExtVo();
        user.setGlobalId("user-elevator");
        // This global id is what the handling report carries as operUserId, checked at the end.
        PreferencesProvider.setUserInfo(user);

        // The content goes into the push as a JSON string, not as a nested object. operType and
        // alarmId come back in the device log, and deviceSn matches the camera added above.
        JsonObject content = new JsonObject();
        content.addProperty("operType", "EBD");
        content.addProperty("deviceSn", "EW-1");
        content.addProperty("positionName", "3号楼电梯");
        content.addProperty("alarmId", "alarm-9");
        JsonObject push = new JsonObject();
        push.addProperty("action", "DEVICE_ALARM_CAMERA");
        push.addProperty("content", content.toString());
        // Registering GeTuiMsgReceiveService makes deliverPayload hand the payload to the app's
        // receiver, which opens the pop-up by route for the DEVICE_ALARM_CAMERA action.
        PushManager.getInstance().initialize(app, GeTuiMsgReceiveService.class);
        PushManager.getInstance().registerPushIntentService(app, GeTuiMsgReceiveService.class);
        PushManager.getInstance().deliverPayload("m-1", push.toString().getBytes(StandardCharsets.UTF_8));
        Intent popupIntent = nextStarted(app);
        assertEquals(ElevatorWarningPopupActivity.class.getName(), popupIntent.getComponent().getClassName());
        // setup runs create, start and resume, so the pop-up's dialog is already showing and is
        // the latest dialog.
        ElevatorWarningPopupActivity popup = Robolectric.buildActivity(ElevatorWarningPopupActivity.class, popupIntent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("电动车入梯预警", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Tapping the action finishes the pop-up and routes to the handling screen, which the next
        // nextStarted call picks up.
        dialog.findViewById(R.id.tv_enter_action).performClick();
        assertTrue(popup.isFinishing());

        Intent screenIntent = nextStarted(app);
        assertEquals(ElevatorWarningActivity.class.getName(), screenIntent.getComponent().getClassName());
        ElevatorWarningActivity screen = Robolectric.buildActivity(ElevatorWarningActivity.class, screenIntent).setup().get();
        // The camera login and preview finish off the main thread, so the test polls the camera
        // before checking the screen.
        waitFor(camera::isPreviewing);
        assertEquals("位置：3号楼电梯", ((TextView) screen.findViewById(R.id.tv_location)).getText().toString());

        // Closing the alarm sends a command to the camera and a handling log to the backend. The
        // test waits for the camera's first received command before reading either.
        screen.findViewById(R.id.tv_power_off_action).performClick();
        waitFor(() -> !camera.received().isEmpty());
        assertTrue(camera.received().get(0).contains("stopHardAlarm"));
        // The backend is shared by the whole run, so only the newest device log belongs to this
        // handling.
        Map<String, String> log = backend.deviceLogs().get(backend.deviceLogs().size() - 1);
        assertEquals("alarm-9", log.get("id"));
        assertEquals("EBD", log.get("operType"));
        assertEquals("user-elevator", log.get("operUserId"));
    }

    /** ARouter keeps the Application of its first init; the tests of one run share its classes. */
    private static void routeFrom(Application app) throws ReflectiveOperationException {
        // The field is static, so set is called with a null target.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }

    /** ARouter starts a route's screen after its interceptors ran on its own thread. */
    private static Intent nextStarted(Application app) {
        // A one-element array lets the lambda keep the intent it polled, since captured locals
        // must be effectively final. getNextStartedActivity removes what it returns, so each call
        // yields a later start.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Checks once before looping, so a condition that already holds costs no sleep. Each pass
     * sleeps 20 ms and then idles the main looper so posted callbacks run before the next check.
     * After 10000 ms the final assert fails.
     */
    private static void waitFor(BooleanSupplier done) {
        boolean ok = done.getAsBoolean();
        for (long end = System.currentTimeMillis() + 10000; !ok && System.currentTimeMillis() < end; ok = done.getAsBoolean()) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked, so callers of this helper need no throws
                // clause.
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ok);
    }
}
