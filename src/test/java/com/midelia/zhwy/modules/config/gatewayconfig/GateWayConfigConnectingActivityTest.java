/*
 * Runs the gateway Wi-Fi set-up screen from an intent carrying SSID, BSSID and password, and
 * checks both outcomes. Before each test the computation scheduler is swapped for a TestScheduler,
 * so the 30-second count only moves when the test advances it, and the swap is undone afterwards.
 * On success the device is declared with matching credentials before the screen starts; the test
 * waits for a dialog without a cancel button, and its confirm must open GateWayConfigOneActivity
 * with state finish. On failure the clock is pushed past 30 s, and the confirm of the two-button
 * dialog must finish the screen.
 */
package com.midelia.zhwy.modules.config.gatewayconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.midelia.zhwy.R;
import com.midelia.zhwy.youzaiyunsdk.twoway.esptouch.EsptouchTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Gateway Wi-Fi set-up: the device takes the Wi-Fi (success dialog), or the 30 s run ends unanswered (failure dialog). */
@RunWith(RobolectricTestRunner.class)
public class GateWayConfigConnectingActivityTest {

    /**
     * A virtual clock: its time moves only when advanceTimeBy is called.
     */
    private final TestScheduler mClock = new TestScheduler();

    @Before
    public void setUp() {
        // Every request for the computation scheduler gets this clock, so timers the activity
        // creates wait for the test to advance them.
        RxJavaHooks.setOnComputationScheduler(s -> mClock);
    }

    @After
    public void tearDown() {
        // Restores the default hooks so the virtual clock does not leak into other tests running
        // in the same JVM.
        RxJavaHooks.reset();
    }

    private GateWayConfigConnectingActivity start(String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GateWayConfigConnectingActivity.class)
                .putExtra("ssid", "HomeWifi").putExtra("bssid", "aa:bb").putExtra("password", password);
        return Robolectric.buildActivity(GateWayConfigConnectingActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 50 times, 50 ms apart (about 2.5 s), and drains the main looper each time so
     * results posted from background work reach the UI. It returns null if no dialog appeared, and
     * the caller then fails at its first findViewById.
     */
    private static Dialog awaitDialog() throws InterruptedException {
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void deviceTakingTheWifiShowsSuccessAndEndsTheFlow() throws Exception {
        // Declared before the screen starts, so the matching device is already in place when the
        // set-up run begins.
        EsptouchTask.declareDevice("HomeWifi", "secret");
        GateWayConfigConnectingActivity activity = start("secret");

        Dialog dialog = awaitDialog();
        // The absence of a cancel button is what tells the success dialog from the failure dialog
        // in these tests.
        assertNull(dialog.findViewById(R.id.dialog_cancel));
        dialog.findViewById(R.id.dialog_confirm).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GateWayConfigOneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("finish", next.getStringExtra("state"));
    }

    @Test
    public void noAnswerIn30SecondsShowsFailureAndConfirmLeaves() throws Exception {
        GateWayConfigConnectingActivity activity = start("wrong");
        // Takes 31 one-second steps (seconds 0 through 30), so the virtual clock ends at 31 s,
        // past the 30 s limit; the looper is drained after each step so the UI work of each tick
        // runs.
        for (int second = 0; second <= 30; second++) {
            mClock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Dialog dialog = awaitDialog();
        assertTrue(dialog.findViewById(R.id.dialog_cancel) != null);
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(activity.isFinishing());
    }
}
