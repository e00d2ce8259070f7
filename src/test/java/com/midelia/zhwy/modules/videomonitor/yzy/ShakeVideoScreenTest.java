/*
 * Opens TestShakeVideoActivity for a signed-in customer and a YZY device passed as an intent
 * extra, then checks that the loading animation is running straight after setup.
 */
package com.midelia.zhwy.modules.videomonitor.yzy;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;

import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.R;
import com.midelia.zhwy.youzaiyunsdk.twoway.bean.SmarthDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The YZY camera's test viewer opens for a device, its loading animation running. */
@RunWith(RobolectricTestRunner.class)
public class ShakeVideoScreenTest {

    @Test
    public void opensWithItsLoadingAnimation() {
        TestBackend.signIn("cust-shake");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestShakeVideoActivity.class)
                .putExtra("device", new SmarthDevice("YZY-UID-1", "pw", "客厅摄像头", 0, 0));
        TestShakeVideoActivity screen = Robolectric.buildActivity(TestShakeVideoActivity.class, intent).setup().get();

        // The loading view's background must be a frame animation already running when setup
        // returns.
        assertTrue(((AnimationDrawable) screen.findViewById(R.id.home_loading).getBackground()).isRunning());
    }
}
