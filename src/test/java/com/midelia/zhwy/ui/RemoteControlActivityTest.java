/*
 * Opens the adb remote as a page's openNativeView would, with a remembered box address and name
 * stored in default shared preferences. An AdbBoxPeer listens on a random loopback address, and
 * the zhwy.adb property points the app at a bash script. The first visit must show the remembered
 * name as the title; the second visit sends keys, and the peer's recorded key codes are checked.
 * The peer is closed in finally, even when an assertion fails.
 */
package com.midelia.zhwy.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.stubs.tvbox.AdbBoxPeer;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.webapi.NativeViewsTest;
import com.midelia.zhwy.util.PreferencesProvider;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** TV-box remote over adb (a page's openNativeView "remoteControl"): the remembered box is connected, and the keys go to its shell as key events. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlActivityTest {

    /**
     * Polls up to 100 times at 50 ms, about five seconds, idling the main looper each time; it
     * returns quietly on timeout, so callers assert afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void keysGoToTheRememberedBoxShell() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.init(app, true);
        PreferencesLoader.init(app);
        CustLoginVo cust = new CustLoginVo();
        cust.setGlobalId("cust8");
        LoginUserExtVo user = new LoginUserExtVo();
        user.setCustLoginVo(cust);
        PreferencesProvider.setUserInfo(user);
        Random random = new Random();
        String box = "127." + (1 + random.nextInt(254)) + "." + random.nextInt(256) + "." + (1 + random.nextInt(254));
        AdbBoxPeer peer = new AdbBoxPeer(box);
        peer.start();
        // Resolved against the working directory, so the test must run from the module root.
        System.setProperty("zhwy.adb", "bash " + new File("stubs/adb/adb").getAbsolutePath());
        // commit writes synchronously, so the activity built next reads both values.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("last_device_ip", box).putString("last_device_name", "客厅盒子").commit();
        try {
            RemoteControlActivity first = NativeViewsTest.openNativeView(RemoteControlActivity.class, "{\"viewCode\":\"remoteControl\"}");
            TextView title = first.findViewById(R.id.tv_title);
            await(() -> "客厅盒子".equals(title.getText().toString()));
            assertEquals("客厅盒子", title.getText().toString());

            // the next visit finds the box connected and opens its shell; a key sent before the shell is up is dropped
            RemoteControlActivity remote = Robolectric.buildActivity(RemoteControlActivity.class).setup().get();
            List<Integer> keys = peer.keyEvents();
            // Up is pressed up to 20 times until a key arrives, because presses before the shell
            // is up are dropped; either way, the first key recorded is Up.
            for (int i = 0; i < 20 && keys.isEmpty(); i++) {
                remote.findViewById(R.id.iv_up).performClick();
                await(() -> !keys.isEmpty());
            }
            remote.findViewById(R.id.iv_ok).performClick();
            await(() -> keys.size() > 1);
            assertEquals(KeyEvent.KEYCODE_DPAD_UP, (int) keys.get(0));
            // The last key is checked, so any extra Up presses recorded before Center do not
            // matter.
            assertEquals(KeyEvent.KEYCODE_DPAD_CENTER, (int) keys.get(keys.size() - 1));
        } finally {
            peer.close();
        }
    }
}
