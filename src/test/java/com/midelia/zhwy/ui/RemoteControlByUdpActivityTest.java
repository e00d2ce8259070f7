/*
 * Opens the UDP remote as a page would, goes through the scan button to the search screen, and
 * hands back a search result with an ip and a name. It checks the connected title, then presses
 * left and waits for the TvBoxPeer to receive the key command. The static block picks the box and
 * client ports once per JVM, unless system properties already give them.
 */
package com.midelia.zhwy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.stubs.tvbox.TvBoxPeer;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.webapi.NativeViewsTest;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramSocket;
import java.util.List;

/** TV-box remote over UDP (a page's openNativeView "remoteControlByUdp"): the box the search hands back gets the pressed key as "o=input keyevent N#". */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlByUdpActivityTest {

    static {
        // For each unset port, binding a socket to port 0 lets the system choose a free port; its
        // number is recorded and the socket is closed.
        for (String port : new String[]{"zhwy.udp.boxPort", "zhwy.udp.clientPort"}) {
            if (System.getProperty(port) == null) {
                try (DatagramSocket socket = new DatagramSocket(0)) {
                    System.setProperty(port, String.valueOf(socket.getLocalPort()));
                } catch (Exception e) {
                    // A failure here aborts class initialization, so no test in the class runs.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Test
    public void aKeyGoesToTheBoxTheSearchFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(app, true);
        PreferencesLoader.init(app);
        CustLoginVo cust = new CustLoginVo();
        cust.setGlobalId("cust10");
        LoginUserExtVo user = new LoginUserExtVo();
        user.setCustLoginVo(cust);
        PreferencesProvider.setUserInfo(user);
        // The box listens on boxPort and answers to clientPort, the same two properties the app
        // reads.
        TvBoxPeer box = new TvBoxPeer("famU", Integer.getInteger("zhwy.udp.boxPort"), Integer.getInteger("zhwy.udp.clientPort"));
        box.start();
        try {
            RemoteControlByUdpActivity remote = NativeViewsTest.openNativeView(RemoteControlByUdpActivity.class, "{\"viewCode\":\"remoteControlByUdp\"}");
            remote.findViewById(R.id.btn_scan).performClick();
            Intent search = shadowOf(remote).getNextStartedActivity();
            assertEquals(SearchRemoteControlActivity.class.getName(), search.getComponent().getClassName());
            // Delivers result code 4 with ip and name extras, as if the search screen had returned
            // them.
            shadowOf(remote).receiveResult(search, 4, new Intent().putExtra("ip", "127.0.0.1").putExtra("name", "电视盒子 127.0.0.1"));
            assertEquals("已连接", ((TextView) remote.findViewById(R.id.tv_title)).getText().toString());

            // Idles before the click, so ButterKnife accepts it.
            shadowOf(Looper.getMainLooper()).idle();
            remote.findViewById(R.id.iv_left).performClick();
            // runs ButterKnife's posted re-enable, or every later test's clicks are dropped
            shadowOf(Looper.getMainLooper()).idle();
            List<String> received = box.commands();
            // Waits up to 60 × 50 ms, three seconds, for the datagram to arrive.
            for (int i = 0; i < 60 && received.isEmpty(); i++) {
                Thread.sleep(50);
            }
            // 21 is KeyEvent.KEYCODE_DPAD_LEFT; the failure message lists what actually arrived.
            assertTrue(received.toString(), received.contains("o=input keyevent 21#"));
        } finally {
            box.close();
        }
    }
}
