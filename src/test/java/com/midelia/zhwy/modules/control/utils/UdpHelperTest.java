package com.midelia.zhwy.modules.control.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.midelia.stubs.tvbox.TvBoxPeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.DatagramSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** LAN control: the box search (qip/rip) and a command over UDP, against the TV-box peer on this machine. */
@RunWith(RobolectricTestRunner.class)
public class UdpHelperTest {

    private static final int BOX_PORT = freePort();
    private static final int CLIENT_PORT = freePort();

    static {
        System.setProperty("zhwy.udp.boxPort", String.valueOf(BOX_PORT));
        System.setProperty("zhwy.udp.clientPort", String.valueOf(CLIENT_PORT));
        System.setProperty("zhwy.udp.broadcast", "127.0.0.1");
    }

    private static int freePort() {
        try (DatagramSocket socket = new DatagramSocket(0)) {
            return socket.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private final BlockingQueue<String[]> mAnswers = new LinkedBlockingQueue<>();

    private UdpHelper helper() {
        UdpHelper helper = UdpHelper.getInstance();
        helper.setBoxIdRequirtListener((boxId, boxIp) -> mAnswers.add(new String[]{boxId, boxIp}));
        helper.setControlIp("");
        return helper;
    }

    @Test
    public void searchFindsTheFamilysBoxAndACommandGoesToIt() throws Exception {
        TvBoxPeer peer = new TvBoxPeer("fam7", BOX_PORT, CLIENT_PORT);
        peer.start();
        try {
            UdpHelper helper = helper();
            helper.sendThread("fam7", "qip");
            String[] rip = mAnswers.poll(3, TimeUnit.SECONDS);
            assertTrue(rip[0].contains("\"rip\"") && rip[0].contains("fam7"));
            assertEquals("127.0.0.1", rip[1]);

            helper.setControlIp(rip[1]);
            helper.sendThread("cmd=on#_cust1");
            String[] usbs = mAnswers.poll(3, TimeUnit.SECONDS);
            assertTrue(usbs[0].contains("\"usbStatus\":\"0\""));
            assertEquals("cmd=on#_cust1", peer.commands().get(0));
        } finally {
            peer.close();
        }
    }

    @Test
    public void searchWithoutABoxAnswersNoneAfterOneSecond() throws Exception {
        helper().sendThread("fam7", "qip");
        String[] none = null;
        for (int i = 0; i < 30 && none == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            none = mAnswers.poll(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("1", none[0]);
        assertEquals("1", none[1]);
    }
}
