/*
 * Runs the socket Wi-Fi set-up screen through a failed run and then a retry. Setup points the
 * computation scheduler at a TestScheduler, initialises the application utilities and preferences,
 * and stores a signed-in user whose customer global id is cust7, all before the activity is built.
 * In the first run no socket is declared, so advancing the clock past 30 s must leave the failure
 * status and a visible button. The socket is then declared, and clicking the button starts a
 * retry; the test polls its result in real time.
 */
package com.midelia.zhwy.modules.config.wificonfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.midelia.zhwy.youzaiyunsdk.twoway.esptouch.EsptouchTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Socket Wi-Fi set-up: no socket answers within the 30 s count (failure, retry offered); the retry reaches a socket now waiting. */
@RunWith(RobolectricTestRunner.class)
public class SocketWiFiConnectingActTest {

    /**
     * A virtual clock that moves only when the test advances it.
     */
    private final TestScheduler mClock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaHooks.setOnComputationScheduler(s -> mClock);
        ApplicationUtils.init(RuntimeEnvironment.getApplication(), true);
        PreferencesLoader.init(RuntimeEnvironment.getApplication());
        // The customer login is nested inside LoginUserExtVo, and only its global id is set.
        CustLoginVo cust = new CustLoginVo();
        cust.setGlobalId("cust7");
        LoginUserExtVo user = new LoginUserExtVo();
        user.setCustLoginVo(cust);
        PreferencesProvider.setUserInfo(user);
    }

    @After
    public void tearDown() {
        // Undoes the scheduler hook so later tests get the real computation scheduler.
        RxJavaHooks.reset();
    }

    /**
     * Polls the condition up to 60 times, 50 ms apart (about 3 s), and drains the main looper
     * between checks. It returns silently on timeout, so the caller asserts afterwards.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void unansweredRunFailsAndTheRetryConfiguresTheSocket() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocketWiFiConnectingAct.class)
                .putExtra("ssid", "PlugWifi").putExtra("bssid", "aa:cc").putExtra("password", "plugpw");
        SocketWiFiConnectingAct activity = Robolectric.buildActivity(SocketWiFiConnectingAct.class, intent).setup().get();
        TextView status = activity.findViewById(R.id.tv_config_status);
        Button button = activity.findViewById(R.id.btn_config_status);
        // Takes 31 one-second ticks, ending past the 30 s limit, and drains the looper after each
        // one so the countdown's UI updates run.
        for (int second = 0; second <= 30; second++) {
            mClock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("配置失败", status.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());

        // Declared only after the failure, so the first run cannot succeed but the retry can.
        EsptouchTask.declareDevice("PlugWifi", "plugpw");
        button.performClick();
        // The retry's result arrives asynchronously, so the test waits on the button text before
        // asserting.
        await(() -> "配置成功".equals(button.getText().toString()));
        assertEquals("配置成功", button.getText().toString());
        // On success the status line is left empty.
        assertEquals("", status.getText().toString());
    }
}
