/*
 * Exercises the two-way link through the messages fed in by CDK.runGivesMessage and the commands
 * read back from CDK.getPosted. Starting P2PCallbackService must post one login command. The login
 * and device-online messages must reach LoveBus subscribers as LoginResultBus and DeviceStateBus
 * events. A failed login and a posted P2pLoginBus must each lead to one more login. Logins are
 * counted relative to the count taken before the service starts, so entries already in the posted
 * record don't matter. A second test feeds one frame into XLinkHelper's media queue and waits for
 * it to arrive at the MediaCallBack.
 */
package com.midelia.zhwy.youzaiyunsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.DeviceStateBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.LoginResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.P2pLoginBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.service.P2PCallbackService;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.Constant;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XLinkHelper;
import com.selrorel.lib.core.LoveBus;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import Studio.Core.XLinkService.CDK;

@RunWith(RobolectricTestRunner.class)
public class YzyLinkTest {

    /**
     * Registered on LoveBus during the first test; it records every login-result and device-state
     * event in arrival order, so the test reads them back by index.
     */
    public static class Listener {
        final List<Object> heard = new ArrayList<>();

        @Subscribe
        public void login(LoginResultBus bus) {
            heard.add(bus);
        }

        @Subscribe
        public void state(DeviceStateBus bus) {
            heard.add(bus);
        }
    }

    /**
     * Counts the posted commands that begin with "login "; for example, ["login a", "hello X",
     * "login b"] gives 2.
     */
    private static int logins() {
        int n = 0;
        for (String posted : CDK.getPosted()) {
            if (posted.startsWith("login ")) {
                n++;
            }
        }
        return n;
    }

    /**
     * Polls every 20 ms for up to 5 seconds until at least count logins are posted. It returns
     * quietly on timeout or interruption, so any failure shows up in the caller's later
     * assertEquals rather than here.
     */
    private static void waitForLogins(int count) {
        long end = System.currentTimeMillis() + 5000;
        while (logins() < count && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Test
    public void linkServiceLogsInReportsDevicesAndLogsInAgainWhenAsked() {
        int before = logins();
        // startCommand(0, 1) passes no flags and start id 1; the wait below expects exactly one
        // login from starting the service.
        ServiceController<P2PCallbackService> service = Robolectric.buildService(P2PCallbackService.class).create().startCommand(0, 1);
        waitForLogins(before + 1);
        assertEquals(before + 1, logins());

        Listener listener = new Listener();
        LoveBus.getLovelySeat().register(listener);
        try {
            // The events are read back straight after each call, so they are expected to arrive
            // synchronously and in this order: the login result at index 0 and the online state at
            // index 1.
            CDK.runGivesMessage(Constant.XCLOUDMSG_LOGINSUCCESS, 0, 0, "");
            CDK.runGivesMessage(Constant.XCLOUDMSG_MANONLINE, 0, 0, "YZY-CAM-1");
            assertTrue(((LoginResultBus) listener.heard.get(0)).isSuccess());
            DeviceStateBus online = (DeviceStateBus) listener.heard.get(1);
            assertEquals("YZY-CAM-1", online.getDevice_uid());
            assertEquals(1, online.getStatu());
            // Besides the state event, the device coming online is expected to make the service
            // post a "hello" command that names its uid.
            assertTrue(CDK.getPosted().contains("hello YZY-CAM-1"));

            // A password-error failure must be reported as unsuccessful and must also cause a
            // second login; this wait doesn't assert, and the exact count is checked after the
            // next step.
            CDK.runGivesMessage(Constant.XCLOUDMSG_LOGINFAIL, Constant.LOGINSTATUS_PSSWDERR, 0, "");
            assertTrue(!((LoginResultBus) listener.heard.get(2)).isSuccess());
            waitForLogins(before + 2);

            // Asking for a login over the bus must bring the count to exactly before + 3, so no
            // other login may be posted in between.
            LoveBus.getLovelySeat().post(new P2pLoginBus());
            waitForLogins(before + 3);
            assertEquals(before + 3, logins());
        } finally {
            LoveBus.getLovelySeat().unregister(listener);
            service.destroy();
        }
    }

    @Test
    public void cameraFramesReachThePlayer() throws InterruptedException {
        final CountDownLatch played = new CountDownLatch(1);
        // A one-element array lets the anonymous callback, which runs on the player's thread, hand
        // the bytes back; the latch's countDown and await order that write before the read below.
        final byte[][] shown = new byte[1][];
        XLinkHelper helper = XLinkHelper.getIntance();
        helper.setMediaCallBack(new XLinkHelper.MediaCallBack() {
            @Override
            public void changeReso(int width, int height) {
            }

            @Override
            public void playMedia(ByteBuffer buffer) {
                // Reads by absolute index, which leaves the buffer's position where the player put
                // it.
                shown[0] = new byte[]{buffer.get(0), buffer.get(1), buffer.get(2)};
                played.countDown();
            }
        });
        helper.initMediaPlayer(4, 4);
        // The frame is three bytes with length 3, and the callback is expected to receive exactly
        // those bytes.
        helper.addToMediaQueue(1, 0, new byte[]{7, 8, 9}, 3);
        // the player thread polls its queue on the (simulated) clock
        for (int i = 0; i < 50 && played.getCount() > 0; i++) {
            // Each round moves the main looper's clock on 300 ms and then waits up to 50 ms of
            // real time; this lets both clock-driven work and real threads progress, for at most
            // 50 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            played.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, played.getCount());
        assertArrayEquals(new byte[]{7, 8, 9}, shown[0]);
        helper.destoryWork();
    }
}
