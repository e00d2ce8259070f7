/*
 * Drives FlexiblePermissionHelper through the system permission dialog under Robolectric. setUp
 * builds a started activity, turns on the settings dialog for refusals and sends one request whose
 * callback appends "success" or "failed" to a shared buffer. Each test then answers that recorded
 * request through answer and checks the buffer; on refusal it also follows the dialog's positive
 * button to the settings screen.
 */
package com.midelia.zhwy.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.midelia.base.utils.PermissionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FlexiblePermissionHelperTest {

    private FragmentActivity mActivity;
    private FlexiblePermissionHelper mHelper;
    /**
     * Collects what the callback reports; because a second report would append, an exact "success"
     * or "failed" also shows the callback fired once.
     */
    private final StringBuilder mResult = new StringBuilder();

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mHelper = new FlexiblePermissionHelper(mActivity);
        // Set before requestPermission so that a refusal brings up the dialog the denial test
        // clicks.
        mHelper.showSettingDialogWhenReject(true);
        mHelper.requestPermission(new FlexiblePermissionHelper.RequestCallback() {
            @Override
            public void onSuccess() {
                mResult.append("success");
            }

            @Override
            public void onFailed() {
                mResult.append("failed");
            }
        });
    }

    /** Answers the system dialog the request opened; granted permissions are granted for real first. */
    private void answer(boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(mActivity).getLastRequestedPermission();
        // The request must cover exactly the location group; any other set fails here, before an
        // answer is given.
        assertArrayEquals(PermissionUtils.Group.LOCATION, request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            // Granting in the application shadow makes later checks of the app's permissions, such
            // as hasPermission, find them held, not only the result array passed to the activity.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Delivers the answer as the system would, with the request code the helper used.
        mActivity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void grantedRequestReportsSuccess() {
        answer(true);
        assertEquals("success", mResult.toString());
        assertEquals(true, mHelper.hasPermission());
    }

    @Test
    public void deniedRequestReportsFailureAndOffersTheSettingsPage() {
        answer(false);
        assertEquals("failed", mResult.toString());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work so that anything the click posted has happened before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + mActivity.getPackageName(), settings.getDataString());
    }
}
