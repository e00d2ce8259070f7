/*
 * Opens native screens the way a web page does and walks them through their steps. A page activity
 * gets a BridgeWebView with the HandlerFactory handlers and the CommonEventHandler hub. The page
 * call openNativeView goes through that web view, and the main looper is idled so the hub starts
 * the target activity. next() then checks and builds that activity from its intent. setUp signs a
 * customer in and makes Wi-Fi report a connected network named HomeWifi, so the config screens
 * find a current network; the config tests then declare on EsptouchTask the network and password
 * the run should carry and wait on the main looper for the success state.
 */
package com.midelia.zhwy.modules.webapi;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.VideoView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.midelia.lianyalib.TvLiveActivity;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.config.gatewayconfig.GateWayConfigConnectingActivity;
import com.midelia.zhwy.modules.config.gatewayconfig.GateWayConfigOneActivity;
import com.midelia.zhwy.modules.config.gatewayconfig.GateWayConfigTwoActivity;
import com.midelia.zhwy.modules.config.wificonfig.SocketConfigWiFiOneAct;
import com.midelia.zhwy.modules.config.wificonfig.SocketConfigWiFiTwoAct;
import com.midelia.zhwy.modules.config.wificonfig.SocketWiFiConnectingAct;
import com.midelia.zhwy.youzaiyunsdk.twoway.esptouch.EsptouchTask;
import com.selrorel.lib.webapi.HandlerFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Screens that only a page's openNativeView opens: the gateway's and the smart socket's Wi-Fi set-up
 * through their steps to the ESPTouch run, and live TV playing the stream the page names. The TV-box
 * remotes and the LianYa Wi-Fi and movies screens are opened this way by their own tests.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeViewsTest {

    /** Opens the screen as a page does (openNativeView through the bridge and the page's hub) and builds it. */
    public static <T extends Activity> T openNativeView(Class<T> screen, String data) {
        // The page activity is the one that starts the target screen, so next() reads the started
        // intent from this page's shadow.
        Activity page = Robolectric.buildActivity(CommonEventHandlerTest.PageActivity.class).setup().get();
        BridgeWebView webView = new BridgeWebView(page);
        HandlerFactory.buildHandlers(webView);
        CommonEventHandler hub = CommonEventHandler.attach(page, webView);
        try {
            // The reply callback ignores any answer; only the started activity matters. Idling
            // runs the work the handler posted, so the start intent exists before the hub is
            // detached.
            assertTrue(webView.handlePageCall("openNativeView", data, reply -> { }));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Detaching in finally keeps a failed assert from leaving the hub attached to a page
            // that later tests never see.
            hub.detach();
        }
        return next(page, screen);
    }

    /**
     * Takes the oldest not-yet-read intent started by `from`, asserts its target class, and builds
     * the screen from that same intent so its extras reach the screen; if nothing was started, the
     * intent is null and this fails with a NullPointerException, not an assert message.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Before
    public void setUp() {
        TestBackend.signIn("cust-native-views");
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // Android reports an SSID wrapped in double quotes, so the shadow is given the quoted
        // form, while declareDevice below uses the bare name HomeWifi.
        shadowOf(wifi).setSSID("\"HomeWifi\"");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
        // Because the broadcast is sticky, a Wi-Fi step that registers its receiver later still
        // gets this connected state straight away.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void gatewayConfigTakesTheConnectedWifiAndItsPasswordToTheDevice() {
        // The network and password given here are those the screens are expected to send; the
        // password typed on step two matches this one.
        EsptouchTask.declareDevice("HomeWifi", "gw-secret");
        GateWayConfigOneActivity one = openNativeView(GateWayConfigOneActivity.class, "{\"viewCode\":\"gatewayConfig\"}");
        one.findViewById(R.id.btn_next).performClick();
        // The next button shows a tip dialog first; only confirming it starts step two.
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.dialog_confirm).performClick();
        GateWayConfigTwoActivity two = next(one, GateWayConfigTwoActivity.class);
        // Runs the work step two posted during setup before the password is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) two.findViewById(R.id.et_wifi_psd)).setText("gw-secret");
        two.findViewById(R.id.btn_config).performClick();
        next(two, GateWayConfigConnectingActivity.class);

        // Polls until a dialog other than the tip appears; a result dialog without a cancel button
        // is read as success.
        waitFor(() -> ShadowDialog.getLatestDialog() != tip);
        assertNull("success: no retry offered", ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void socketConfigTakesTheConnectedWifiAndItsPasswordToTheSocket() {
        EsptouchTask.declareDevice("HomeWifi", "plug-secret");
        SocketConfigWiFiOneAct one = openNativeView(SocketConfigWiFiOneAct.class, "{\"viewCode\":\"socketConfig\"}");
        one.findViewById(R.id.btn_next_one).performClick();
        SocketConfigWiFiTwoAct two = next(one, SocketConfigWiFiTwoAct.class);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) two.findViewById(R.id.et_wifi_psd)).setText("plug-secret");
        two.findViewById(R.id.btn_next_two).performClick();
        Button status = next(two, SocketWiFiConnectingAct.class).findViewById(R.id.btn_config_status);

        // Polls until the connecting screen's status button shows the success text.
        waitFor(() -> "配置成功".equals(status.getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A Wi-Fi step that is left stops listening for network changes. */
    @Test
    public void leftWifiStepsStopListening() {
        // Counts the CONNECTIVITY_ACTION receivers first; each step-two screen is taken through
        // its whole lifecycle, so the count can only match if destroy unregisters whatever setup
        // registered.
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        int before = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change).size();
        Robolectric.buildActivity(SocketConfigWiFiTwoAct.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(GateWayConfigTwoActivity.class).setup().pause().stop().destroy();
        assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change).size());
    }

    @Test
    public void tvLivePlaysTheStreamThePageNames() {
        TvLiveActivity live = openNativeView(TvLiveActivity.class,
                "{\"viewCode\":\"tvLive\",\"url\":\"http://127.0.0.1:1/live/cctv1.m3u8\"}");
        VideoView player = live.findViewById(zhwy.midelia.com.lianyalib.R.id.vv_player);
        // The VideoView's shadow records the URI set on it, so this checks the exact url from the
        // page's data, and isPlaying shows that playback was started.
        assertEquals("http://127.0.0.1:1/live/cctv1.m3u8", shadowOf(player).getVideoURIString());
        assertTrue(player.isPlaying());
    }
}
