/*
 * Drives the device stock-entry screen against a stub backend that lists one brand and community.
 * Opened with a Wi-Fi MAC and a link MAC, the screen should store the box under its link MAC on
 * pressing the entry button, toast success and close; a second entry of the same box must be
 * refused by toast while the form stays open.
 */
package com.midelia.base.qrcode;

import static com.midelia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.midelia.base.R;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.stubs.backend.BridgeCalls;
import com.midelia.stubs.backend.TestBackend;
import com.midelia.zhwy.service.ApiService;
import com.selrorel.lib.core.PreferencesLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * putDeviceIntoDb's end: the scanned TV box is put into stock with the brand and community the
 * backend lists.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryDataActivityTest {

    @Test
    public void scannedBoxIsStoredOnceWithTheListedBrandAndCommunity() throws Exception {
        // Application utilities, preferences and the API service are initialised before the
        // activity is built.
        ApplicationUtils.init(RuntimeEnvironment.getApplication(), false);
        PreferencesLoader.init(RuntimeEnvironment.getApplication());
        ServiceFactory.getInstance().setApiService(new ApiService());
        BridgeCalls backend = TestBackend.get().bridgeCalls();
        backend.addBrandAndProject(7L, "云盒", "P-01", "阳光小区");
        EntryDataActivity screen = Robolectric.buildActivity(EntryDataActivity.class, new Intent()
                .putExtra("wifi_mac", "AA:01").putExtra("link_mac", "BB:01")).setup().get();
        Spinner courts = screen.findViewById(R.id.court_spinner);
        // The spinner's adapter arrives only after the brand and community list comes back, and
        // the entry uses those values.
        waitFor(() -> courts.getAdapter() != null);

        screen.findViewById(R.id.entry_data_btn).performClick();
        waitFor(screen::isFinishing);
        // The record is keyed by the link MAC; the Wi-Fi MAC lands in WIRELESS_MAC and brand id 7
        // comes back as the string "7".
        Map<String, String> box = backend.box("BB:01");
        assertEquals("AA:01", box.get("WIRELESS_MAC"));
        assertEquals("7", box.get("brandId"));
        assertEquals("P-01", box.get("projectCode"));
        assertEquals("the app's own OEM code", "mingshi", box.get("oemCode"));
        assertEquals("入库成功", ShadowToast.getTextOfLatestToast());

        EntryDataActivity again = Robolectric.buildActivity(EntryDataActivity.class, new Intent()
                .putExtra("wifi_mac", "AA:01").putExtra("link_mac", "BB:01")).setup().get();
        again.findViewById(R.id.entry_data_btn).performClick();
        // Waits for the refusal toast instead of for finishing, since a refused entry never
        // finishes the screen.
        waitFor(() -> "该盒子已入库".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("a refused entry keeps the form open", !again.isFinishing());
    }
}
