/*
 * Seeds the shared test backend with a LianYa account, then runs the app's init so the service
 * factory holds the LianYa service. It then logs in through that service and polls
 * SharedPreferences through SpUtils. Login completes asynchronously, so the other cached values
 * are read only after the wait sees both the Wi-Fi SSID and a non-empty token.
 */
package com.midelia.lianyalib;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.midelia.componentbase.ServiceFactory;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import zhwy.midelia.com.lianyalib.util.SpUtils;

/**
 * The LianYa login the app's login hands on (registered by LianYaLibApp) caches the token, the user
 * and the unit's Wi-Fi.
 */
@RunWith(RobolectricTestRunner.class)
public class LianYaLibServiceTest {

    @Test
    public void loginCachesTheTokenAndTheUnitsWifi() {
        Application app = RuntimeEnvironment.getApplication();
        // The arguments are the login, password, unit, Wi-Fi SSID and Wi-Fi address the backend
        // answers with. Each one is checked against its preference key after the wait.
        TestBackend.get().libCalls().addLianYaAccount("ly-13800000001", "ly-pw", "3-2-501", "LY-3-2", "127.0.0.1:1");
        App.initSdk();

        ServiceFactory.getInstance().getLianYaLibService().login("ly-13800000001", "ly-pw");

        // The wait ends only when both keys are filled, which means the login answer and the
        // unit's Wi-Fi have both been stored.
        waitFor(() -> "LY-3-2".equals(SpUtils.getString(app, "wifi_ssid_values", ""))
                && !SpUtils.getString(app, "token_token", "").isEmpty());
        assertEquals("ly-13800000001", SpUtils.getString(app, "usname", ""));
        // Only the token's length is checked, since the test does not fix the token value itself.
        assertEquals(36, SpUtils.getString(app, "token_token", "").length());
        assertEquals("3-2-501", SpUtils.getString(app, "unit_login", ""));
        assertEquals("127.0.0.1:1", SpUtils.getString(app, "wifi_rip_values", ""));
    }
}
