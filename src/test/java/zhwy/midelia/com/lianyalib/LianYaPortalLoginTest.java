/*
 * Runs the Wi-Fi screen against a PortalRouter, with the device faked by Robolectric shadows. The
 * device is connected to Wi-Fi with SSID LY-PORTAL, has one scan result for it and has an active
 * Wi-Fi network. tapTheUnitsWifi registers a user whose unit's SSID and router address match that
 * setup, logs in, opens the screen and taps the Wi-Fi it lists. The tests then wait for a toast
 * and ask the router which user logged in. A router is started before each test and stopped after
 * it, so accounts do not carry over.
 */
package zhwy.midelia.com.lianyalib;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.midelia.componentbase.ServiceFactory;
import com.midelia.lianyalib.ConnectWifiActivity;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.stubs.router.PortalRouter;
import com.midelia.zhwy.App;
import com.midelia.zhwy.modules.webapi.NativeViewsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import zhwy.midelia.com.lianyalib.LianYaApi.WfiStatues;
import zhwy.midelia.com.lianyalib.util.SpUtils;

/**
 * The Wi-Fi screen (opened by a page's openNativeView "connectWifi") logs the LianYa user in at the community
 * router's portal: on the unit's Wi-Fi, a tap on it fetches the portal's login form and posts the MD5 answer;
 * a wrong password shows the portal's refusal; back on the unit's Wi-Fi, only it is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class LianYaPortalLoginTest {

    private PortalRouter mRouter;

    @Before
    public void setUp() throws Exception {
        mRouter = PortalRouter.start();
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // WifiInfo reports the SSID wrapped in double quotes, as Android does for such names; the
        // scan result carries it without quotes.
        shadowOf(wifi).setSSID("\"LY-PORTAL\"");
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setConnectionInfo(wifi);
        // The unit's Wi-Fi alone at −40 dBm on 2437 MHz; the level matters in the last test, where
        // the neighbours are stronger.
        shadowOf(wifiManager).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("LY-PORTAL", "a0:b1:c2:d3:e4:01", "[ESS]", -40, 2437)));
        // The same connected Wi-Fi info is set as the active network and as the TYPE_WIFI entry,
        // so either lookup finds it.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
    }

    @After
    public void tearDown() {
        mRouter.stop();
    }

    @Test
    public void tapOnTheUnitsWifiLogsInAtThePortal() {
        mRouter.addAccount("ly-portal-1", "ly-pw");
        tapTheUnitsWifi("ly-portal-1");

        waitFor(() -> "wifi已登陆连接成功".equals(ShadowToast.getTextOfLatestToast()));
        // The router records the user who logged in at its portal.
        assertEquals("ly-portal-1", mRouter.loggedIn());
    }

    @Test
    public void portalRefusingThePasswordShowsItsMessage() {
        // The router holds a different password from the one the backend account gets (ly-pw), so
        // the portal refuses the login.
        mRouter.addAccount("ly-portal-2", "router-pw");
        tapTheUnitsWifi("ly-portal-2");

        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // An empty string means nobody logged in.
        assertEquals("", mRouter.loggedIn());
    }

    /** Back on the unit's Wi-Fi after a login, the one row listed is that Wi-Fi, not a stronger neighbour's. */
    @Test
    public void backOnTheUnitsWifiOnlyItIsListed() {
        mRouter.addAccount("ly-portal-3", "ly-pw");
        tapTheUnitsWifi("ly-portal-3");
        waitFor(() -> "wifi已登陆连接成功".equals(ShadowToast.getTextOfLatestToast()));
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The two neighbours have stronger signals (−30 and −35 dBm) and come before the unit's
        // Wi-Fi in the scan.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("NEIGHBOUR-1", "a0:b1:c2:d3:e4:02", "[ESS]", -30, 2412),
                ShadowScanResult.newInstance("NEIGHBOUR-2", "a0:b1:c2:d3:e4:03", "[ESS]", -35, 2462),
                ShadowScanResult.newInstance("LY-PORTAL", "a0:b1:c2:d3:e4:01", "[ESS]", -40, 2437)));

        Activity activity = NativeViewsTest.openNativeView(ConnectWifiActivity.class, "{\"viewCode\":\"connectWifi\"}");
        ListView wifis = (ListView) activity.findViewById(R.id.wifi_listview_load);
        // Here the status check finds the user from the earlier login, whereas in tapTheUnitsWifi
        // it is still empty.
        waitFor(() -> "ly-portal-3".equals(WfiStatues.wifi_username));
        // One second of looper time lets the screen's delayed Wi-Fi lookup run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> wifis.getAdapter() != null && wifis.getAdapter().getCount() == 1);
        // Only the scan result whose SSID matches the unit's is kept, even though it is the
        // weakest.
        assertEquals("LY-PORTAL", ((ScanResult) wifis.getAdapter().getItem(0)).SSID);
    }

    /**
     * LianYa login (user, password, unit's SSID and router), then the screen, which asks the router's status
     * and a second later the unit's Wi-Fi, and a tap on the Wi-Fi it lists.
     */
    private void tapTheUnitsWifi(String user) {
        Application app = RuntimeEnvironment.getApplication();
        // The account carries the unit's SSID and the router's address, which the login then
        // saves.
        TestBackend.get().libCalls().addLianYaAccount(user, "ly-pw", "7-1-" + user, "LY-PORTAL", mRouter.getAddress());
        App.initSdk();
        ServiceFactory.getInstance().getLianYaLibService().login(user, "ly-pw");
        // The login counts as finished once the router address is saved under wifi_rip_values in
        // the lib's preferences.
        waitFor(() -> mRouter.getAddress().equals(SpUtils.getString(app, "wifi_rip_values", "")));

        Activity activity = NativeViewsTest.openNativeView(ConnectWifiActivity.class, "{\"viewCode\":\"connectWifi\"}");
        ListView wifis = (ListView) activity.findViewById(R.id.wifi_listview_load);
        // An empty wifi_username means the router's status shows no user logged in yet.
        waitFor(() -> "".equals(WfiStatues.wifi_username));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits for exactly one listed Wi-Fi and for the list layout to be visible before tapping.
        waitFor(() -> wifis.getAdapter() != null && wifis.getAdapter().getCount() == 1
                && activity.findViewById(R.id.wifi_load_listviewrelactive).getVisibility() == View.VISIBLE);
        // performItemClick with the row's view, position 0 and id 0 fires the list's item listener
        // as a tap would.
        wifis.performItemClick(wifis.getAdapter().getView(0, null, wifis), 0, 0);
        // Another second of looper time for the work the tap schedules; the tests then wait for
        // the portal's answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
