/*
 * Checks LAN control of smart-home devices under Robolectric. A static block runs at class load
 * and picks two free UDP ports, passing them and a loopback broadcast address through system
 * properties. `setUp` wires the app singletons, points the net-check URL at the test backend,
 * fakes a connected Wi-Fi network and routes the helper's answers into a shared queue. `pageCalls`
 * also routes bridge answers into that queue, and `next` drains it while running the main looper.
 * Each test calls `queryAllDevice` before sending commands, because the search result decides
 * whether a command goes by UDP or HTTP.
 */
package com.midelia.zhwy.modules.control.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.service.ApiService;
import com.selrorel.lib.core.PreferencesLoader;
import com.midelia.stubs.backend.BackendServer;
import com.midelia.stubs.backend.SmartHomeCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.stubs.tvbox.TvBoxPeer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.midelia.zhwy.modules.webapi.CommonEventHandler;
import com.selrorel.lib.webapi.HandlerFactory;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.DatagramSocket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * LAN control: the page's queryAllDevice searches for the current family's box (qip/rip) against
 * the TV-box peer on this machine, then a command goes over UDP; without a box, over HTTP.
 */
@RunWith(RobolectricTestRunner.class)
public class IntranetControlHelperTest {

    /**
     * Static initializers run in textual order, so both ports are set before the static block
     * below reads them.
     */
    private static final int BOX_PORT = freePort();
    private static final int CLIENT_PORT = freePort();

    static {
        System.setProperty("zhwy.udp.boxPort", String.valueOf(BOX_PORT));
        System.setProperty("zhwy.udp.clientPort", String.valueOf(CLIENT_PORT));
        System.setProperty("zhwy.udp.broadcast", "127.0.0.1");
    }

    /**
     * Binding port 0 lets the OS choose a free UDP port; try-with-resources closes the socket, so
     * the port can be bound again by the peer or helper.
     */
    private static int freePort() {
        try (DatagramSocket socket = new DatagramSocket(0)) {
            return socket.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Both the helper's callback and the bridge callback in `pageCalls` add to this queue, and
     * `next` reads answers in arrival order.
     */
    private final BlockingQueue<String> mAnswers = new LinkedBlockingQueue<>();
    private IntranetControlHelper mHelper;
    private BackendServer mBackend;

    @Before
    public void setUp() {
        ApplicationUtils.init(RuntimeEnvironment.getApplication(), true);
        PreferencesLoader.init(RuntimeEnvironment.getApplication());
        ServiceFactory.getInstance().setApiService(new ApiService());
        mBackend = TestBackend.get();
        // The URL comes from the backend obtained on the line above, so this property must be set
        // after `TestBackend.get()`.
        System.setProperty("zhwy.netcheck.url", mBackend.getUrl());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The fake Wi-Fi is set both by type and as the active network, so either kind of lookup
        // sees a connected Wi-Fi.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        mHelper = IntranetControlHelper.getInstance();
        mHelper.setCallBackFunction(mAnswers::add);
    }

    /**
     * Polls up to 50 rounds of 100 ms, about 5 s. Each round first idles the main looper, because
     * answers posted to the main thread arrive only when it runs. It returns the first answer
     * found and throws AssertionError if none comes.
     */
    private String next() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String answer = mAnswers.poll(100, TimeUnit.MILLISECONDS);
            if (answer != null) {
                return answer;
            }
        }
        throw new AssertionError("no answer");
    }

    /**
     * `familyId` is concatenated raw. `cmdJson` goes through `Gson.toJson`, so it is embedded as a
     * quoted string with escaped quotes; for example `{"deviceGlobalId":"d2"}` becomes
     * `"{\"deviceGlobalId\":\"d2\"}"`.
     */
    private static String control(String familyId, String cmdJson) {
        return "{\"familyId\":\"" + familyId + "\",\"custGlobalId\":\"cust1\",\"projectId\":\"p1\",\"houseNum\":\"101\","
                + "\"action\":\"1\",\"userId\":\"u1\",\"cmdJson\":" + new com.google.gson.Gson().toJson(cmdJson) + "}";
    }

    /** The page's bridge call, through the hub of its web view as a tab page makes it. */
    private void pageCalls(String handlerName, String data) {
        // Every call builds a fresh activity and web view. The hub is detached in `finally`, so it
        // is removed even when the assertion fails.
        android.app.Activity page = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        BridgeWebView webView = new BridgeWebView(page);
        HandlerFactory.buildHandlers(webView);
        CommonEventHandler hub = CommonEventHandler.attach(page, webView);
        try {
            assertTrue(webView.handlePageCall(handlerName, data, mAnswers::add));
        } finally {
            hub.detach();
        }
    }

    @Test
    public void queryAllDeviceFindsTheCurrentFamilysBoxAndTheNextCommandGoesByUdp() throws Exception {
        // The peer is given the family id and both ports; it is closed in `finally` so its socket
        // does not outlive the test.
        TvBoxPeer peer = new TvBoxPeer("fam7", BOX_PORT, CLIENT_PORT);
        peer.start();
        try {
            // The current family id is stored before `queryAllDevice`, so the search runs for
            // `fam7`, the same family the peer was given.
            PreferencesLoader.getAppPreferences().put("CURRENTFAMILYIDS", "fam7");
            pageCalls("queryAllDevice", "");
            assertEquals("true", next());

            pageCalls("homeFurnishingControl", control("fam7", "{\"deviceGlobalId\":\"d1\",\"completeCmd\":\"=P3#\"}"));
            assertEquals("{\"code\":\"suc\",\"desc\":\"\"}", next());
            // The peer records the text it received: `"cmd="`, then `completeCmd`, then `"_"` and
            // `custGlobalId`.
            assertEquals("cmd=P3#_cust1", peer.commands().get(0));
        } finally {
            peer.close();
        }
    }

    @Test
    public void withoutABoxQueryAllDeviceAnswersFalseAndCommandsGoByHttpAndEmptyOrRefusedOnesFail() throws Exception {
        // No peer is started here, so the search for `fam8` finds no box.
        PreferencesLoader.getAppPreferences().put("CURRENTFAMILYIDS", "fam8");
        pageCalls("queryAllDevice", "");
        assertEquals("false", next());

        pageCalls("homeFurnishingControl", control("fam8", "{\"deviceGlobalId\":\"d2\",\"actionCmd\":\"S1\"}"));
        assertEquals("{\"code\":\"suc\",\"desc\":\"\"}", next());
        // The command checked is the last one the backend recorded, which is the one just sent.
        List<SmartHomeCalls.Command> commands = SmartHomeCalls.of(mBackend).commands();
        assertEquals("fam8", commands.get(commands.size() - 1).fields.get("familyId"));

        // `cmdJson` carries neither `actionCmd` nor `completeCmd`, so the answer is expected to
        // start with code `CMD_NULL`.
        mHelper.sendData(control("fam8", "{\"deviceGlobalId\":\"d2\"}"));
        assertTrue(next().startsWith("{\"code\":\"CMD_NULL\""));

        // Marking `fam9`'s box as unbound in the backend makes the HTTP command answer with code
        // `fail`.
        SmartHomeCalls.of(mBackend).setBoxBound("fam9", false);
        mHelper.sendData(control("fam9", "{\"deviceGlobalId\":\"d3\",\"actionCmd\":\"S1\"}"));
        assertTrue(next().startsWith("{\"code\":\"fail\""));
    }
}
