/*
 * Checks that the scan screen posts a decoded result on the app's event bus, tagged with the hash
 * the caller passed in, and then finishes. The test object itself subscribes to the bus and
 * collects what arrives in mResults.
 */
package com.midelia.base.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.selrorel.lib.core.LoveBus;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The scanned text goes back on the bus to the requester the screen was opened for, and it closes. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {
    private final List<QrCodeResultEvent> mResults = new ArrayList<>();

    @Subscribe
    public void onResult(QrCodeResultEvent event) {
        mResults.add(event);
    }

    @Test
    public void scannedTextIsPostedForTheRequesterAndTheScreenCloses() {
        ApplicationUtils.init(RuntimeEnvironment.getApplication(), false);
        // Granted before the activity is built, as the scanner works with the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LoveBus.getLovelySeat().register(this);
        // The test's own hashCode is the requester tag, so the check below can tell this request's
        // result from any other.
        QrCodeActivity screen = Robolectric.buildActivity(QrCodeActivity.class,
                new Intent().putExtra(QrCodeActivity.EVENT_FLAG, hashCode())).setup().get();

        // What the scanner view hands its result handler once it decodes a camera frame.
        screen.handleResult(new Result("ROOM-1203", null, null, BarcodeFormat.QR_CODE));
        // Runs queued main-thread work so the posted event reaches onResult before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, mResults.size());
        assertEquals("ROOM-1203", mResults.get(0).getData());
        assertEquals(hashCode(), (int) mResults.get(0).getEventHashCode());
        assertTrue(screen.isFinishing());
        LoveBus.getLovelySeat().unregister(this);
    }
}
