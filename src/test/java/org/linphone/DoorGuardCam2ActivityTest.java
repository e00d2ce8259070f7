/*
 * Runs the door station call screen against the LinphoneService core under Robolectric. Opened
 * with a device uid, the screen calls that uid at the host named by a system property and starts
 * with the microphone muted. A call state fed through the core enables the speak button. Tapping
 * open door sends an openlock chat message to the same address, and a reply with result ok shows a
 * success toast. Tapping refuse ends the call and closes the screen.
 */
package org.linphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.midelia.lib.base.utils.ApplicationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneChatMessage;
import org.linphone.core.LinphoneCore;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DoorGuardCam2ActivityTest {

    @Test
    public void callsTheDoorStationShowsItsVideoAndOpensTheDoor() throws Exception {
        // Set before the service and screen start; the expected call address is built from this
        // host and the uid.
        System.setProperty("zhwy.sip.host", "127.0.0.1");
        ApplicationUtils.init(RuntimeEnvironment.getApplication(), false);
        // Created before the activity; the test then reads the core through LinphoneManager.getLc.
        Robolectric.buildService(LinphoneService.class).create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorGuardCam2Activity.class)
                .putExtra(DoorGuardCam2Activity.DEV_UID, "8001");
        ActivityController<DoorGuardCam2Activity> controller =
                Robolectric.buildActivity(DoorGuardCam2Activity.class, intent).setup();
        // Advances the main looper clock by one second, so work the screen schedules with a delay
        // up to that runs before the call is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        LinphoneCore lc = LinphoneManager.getLc();
        LinphoneCall call = lc.getCurrentCall();
        assertNotNull(call);
        assertEquals("sip:8001@127.0.0.1", call.getRemoteAddress().asStringUriOnly());
        assertTrue(lc.isMicMuted());

        // Drives the call to StreamsRunning through the core, as the remote side would.
        lc.runGivesCallState(call, LinphoneCall.State.StreamsRunning, "Streams running");
        assertTrue(controller.get().findViewById(R.id.ibt_speak).isEnabled());

        controller.get().findViewById(R.id.ibt_opendoor).performClick();
        // getHistory(1) gives the last message in the chat room for the station's address, which
        // is the one the open-door tap sent.
        LinphoneChatMessage[] sent = lc.getChatRoom(lc.interpretUrl("sip:8001@127.0.0.1")).getHistory(1);
        assertEquals("{\"cmd\":\"openlock\"}", sent[0].getText());
        // A reply from the same address with result ok; the looper is idled so the screen handles
        // it and shows the toast.
        lc.runGivesMessage("sip:8001@127.0.0.1", "{\"result\":\"ok\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开门成功！", ShadowToast.getTextOfLatestToast());

        controller.get().findViewById(R.id.ibt_refuseddoor).performClick();
        // Refusing hangs up, so the core has no current call left.
        assertNull(lc.getCurrentCall());
        assertTrue(controller.get().isFinishing());
    }
}
