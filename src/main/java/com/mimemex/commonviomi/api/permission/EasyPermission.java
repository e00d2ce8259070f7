/*
 * Asks for an activity's runtime permissions through a small builder: with() binds the activity,
 * addRequestCode() and permissions() set the request, and request() either reports at once or asks
 * the system. The activity's own result handler must pass the system's answer to the static
 * onRequestPermissionsResult, which splits it into granted and denied lists for the same callback.
 * The activity must implement PermissionCallback, since both paths cast to it.
 */
package com.mimemex.commonviomi.api.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for an activity that implements {@link PermissionCallback}: request() asks
 * for the missing ones (or reports all granted at once), and onRequestPermissionsResult reports
 * the answer.
 */
public class EasyPermission {

    public interface PermissionCallback {
        void onPermissionGranted(int requestCode, List<String> perms);

        void onPermissionDenied(int requestCode, List<String> perms);
    }

    private final Activity mActivity;
    private int mRequestCode;
    /**
     * Empty by default, so calling request() without permissions() reports success with an empty
     * list.
     */
    private String[] mPermissions = new String[0];

    private EasyPermission(Activity activity) {
        mActivity = activity;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public EasyPermission addRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public EasyPermission permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    /**
     * Only missing permissions go to the system; if none is missing, the callback fires
     * synchronously with the full requested list, not just the missing ones.
     */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            ((PermissionCallback) mActivity).onPermissionGranted(mRequestCode, java.util.Arrays.asList(mPermissions));
        } else {
            ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]), mRequestCode);
        }
    }

    public static void onRequestPermissionsResult(Object receiver, int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant result, as when the request is cancelled, counts
            // as denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        PermissionCallback callback = (PermissionCallback) receiver;
        // Granted is reported only when nothing was denied and something was granted; an empty
        // answer, such as a cancelled dialog with no permissions, reports denied with an empty
        // list.
        if (denied.isEmpty() && !granted.isEmpty()) {
            callback.onPermissionGranted(requestCode, granted);
        } else {
            callback.onPermissionDenied(requestCode, denied);
        }
    }

    /**
     * When a denied permission may no longer be asked for, shows the hint and, if openSettings,
     * opens the app's settings page; answers whether that was the case.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(Activity activity, String hint, List<String> denied, boolean openSettings) {
        for (String permission : denied) {
            // Stops at the first denied permission for which Android no longer shows a rationale,
            // shows the hint once and returns true.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                Toast.makeText(activity, hint, Toast.LENGTH_LONG).show();
                if (openSettings) {
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)));
                }
                return true;
            }
        }
        return false;
    }
}
