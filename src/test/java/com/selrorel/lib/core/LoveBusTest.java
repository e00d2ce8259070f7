/*
 * Checks that LoveBus hands an event posted from a background thread to its subscriber on the main
 * thread, and only once the main looper runs. The test class is itself the Otto subscriber and
 * records the payload and the thread that delivered it.
 */
package com.selrorel.lib.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selrorel.lib.core.event.LoveEvent;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoveBusTest {

    static class PingEvent extends LoveEvent<String> {
    }

    /**
     * Written by onPing and read by the test after the main looper is idled on the test thread.
     */
    private String mReceived;
    private Thread mReceivedOn;

    @Subscribe
    public void onPing(PingEvent event) {
        mReceived = event.getData();
        mReceivedOn = Thread.currentThread();
    }

    @Test
    public void eventPostedFromBackgroundThreadReachesSubscriberOnMainThread() throws Exception {
        LoveBus.getLovelySeat().register(this);
        try {
            PingEvent event = new PingEvent();
            event.setData("ping");
            Thread poster = new Thread(() -> LoveBus.getLovelySeat().post(event));
            poster.start();
            // join ensures that post has returned before the null check, so a null here means
            // delivery was queued rather than just late.
            poster.join();
            assertNull("delivered only once the main thread runs", mReceived);

            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("ping", mReceived);
            assertEquals(Looper.getMainLooper().getThread(), mReceivedOn);
        } finally {
            // Unregistering in finally keeps this instance from receiving PingEvents posted by
            // other tests.
            LoveBus.getLovelySeat().unregister(this);
        }
    }
}
