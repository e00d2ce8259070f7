/*
 * Checks that CameraPermissionHelper reports permission only once both camera and microphone are
 * granted, and that requestPermission answers through its callback to match. The shadow
 * application grants the two permissions one at a time, so the helper is checked and asked twice,
 * each time against a larger set of grants.
 */
package com.midelia.zhwy.util;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video call's permission check: camera and microphone must both be granted.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPermissionHelperTest {

    @Test
    public void needsCameraAndMicrophone() {
        Application app = RuntimeEnvironment.getApplication();
        CameraPermissionHelper helper = new CameraPermissionHelper(app);
        // Each callback appends its outcome here, so the final string records the answers to both
        // requests in the order they arrived.
        List<String> results = new ArrayList<>();
        CameraPermissionHelper.RequestCallback callback = new CameraPermissionHelper.RequestCallback() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFailed() {
                results.add("failed");
            }
        };

        // With only the camera granted, the check must still be false, and the first request is
        // expected to end in onFailed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertFalse(helper.hasCameraPermission());
        helper.requestPermission(callback);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(helper.hasCameraPermission());
        helper.requestPermission(callback);

        // Expects exactly one answer per request, with the failure first; a missing or doubled
        // callback changes this string.
        assertEquals("[failed, success]", results.toString());
    }
}
