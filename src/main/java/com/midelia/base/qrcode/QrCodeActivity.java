/*
 * Runs a camera QR/barcode scan and hands the decoded text back to the rest of the app through a
 * LoveBus event. onCreate builds the views and asks for the camera permission. The camera is
 * started from three places: the permission callbacks, the return from the system settings screen,
 * and every onResume. onPause stops the camera again. The first decoded result stops the camera,
 * posts the event and closes the activity, so each launch yields at most one event.
 */
package com.midelia.base.qrcode;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.zxing.Result;
import com.selrorel.lib.core.LoveBus;
import com.midelia.base.R;
import com.midelia.base.widget.BackTitleBar;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;

import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;
import zhwy.midelia.com.apppermission.Rationale;
import zhwy.midelia.com.apppermission.RationaleListener;

public class QrCodeActivity extends AbstractBaseActivity implements ZXingScannerView.ResultHandler {
    private static final String TAG = "QrCodeActivity";

    private static final int REQUEST_CODE_PERMISSION_SINGLE = 100;
    private static final int REQUEST_CODE_PERMISSION_MULTI = 101;
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * Only the camera permission is requested; the same array is used both for the request and for
     * every later hasPermission re-check.
     */
    private String[] PERMISSIONS_GROUP = {Manifest.permission.CAMERA};

    public static final String EVENT_FLAG = "event";

    /**
     * Set from the EVENT_FLAG extra. It is echoed back in QrCodeResultEvent so the caller can tell
     * which request a result belongs to, and it is 0 when the extra was not supplied.
     */
    private Integer eventHashCode;

    ZXingScannerView mScannerView;
    BackTitleBar mBackTitleBar;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_qrcode);
        mScannerView = (ZXingScannerView) findViewById(R.id.zxingScannerView);
        mBackTitleBar = (BackTitleBar) findViewById(R.id.back_title_bar);
        mBackTitleBar.setTitle("扫一扫");
        // On this brand alone, a wider aspect tolerance is set so the scanner will accept a camera
        // preview size whose aspect ratio differs more from the view.
        if ("HUAWEI".equals(Build.BRAND)){
            mScannerView.setAspectTolerance(0.5f);
        }
        Intent intent = getIntent();
        eventHashCode = intent.getIntExtra(EVENT_FLAG, 0);

        // The permission request is asynchronous. Its outcome arrives in permissionListener, and
        // if a rationale is needed a dialog is shown before the system prompt.
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .permission(PERMISSIONS_GROUP)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(QrCodeActivity.this, rationale).show();
                    }
                })
                .start();
    }

    /**
     * Both callbacks re-check the real permission state rather than trusting the reported outcome,
     * and they start scanning only when the camera permission is actually held.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            boolean hasPermission = AndPermission.hasPermission(QrCodeActivity.this, PERMISSIONS_GROUP);
            if (hasPermission){
                onPermisionStep();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            boolean hasPermission = AndPermission.hasPermission(QrCodeActivity.this, PERMISSIONS_GROUP);

            if (hasPermission) {
                onPermisionStep();
            } else {
                // When the user has permanently denied the permission, the system prompt can no
                // longer help. A dialog leading to the app settings is shown instead, and its
                // return is handled in onActivityResult under REQUEST_CODE_SETTING.
                if (AndPermission.hasAlwaysDeniedPermission(QrCodeActivity.this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(QrCodeActivity.this, REQUEST_CODE_SETTING)
                            .show();

                }
            }
        }
    };

    /**
     * Registering the handler before startCamera ensures a decode that arrives right after the
     * camera opens reaches handleResult.
     */
    private void onPermisionStep() {
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();
    }

    public boolean canBack() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        // This also runs on first launch, before permission is granted, so startCamera may be
        // called without camera access; onPermisionStep starts it again once access is granted.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fires on return from the settings screen opened by the always-denied dialog; if the user
        // granted access there, scanning starts.
        if (requestCode == REQUEST_CODE_SETTING) {
            boolean hasPermission = AndPermission.hasPermission(this, PERMISSIONS_GROUP);
            if (hasPermission) {
                onPermisionStep();
            }
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        // The camera is stopped first so no further frames are decoded while the result is
        // handled.
        mScannerView.stopCamera();
        if (rawResult != null) {
            if (rawResult.getText() == null) {
                ToastUtil.show("Cancelled");
            } else {
                LogUtils.d(TAG, "handleResult: 扫描的值" + rawResult.getText().toString());
                LoveBus.getLovelySeat().post(new QrCodeResultEvent(eventHashCode, rawResult.getText()));
            }
        }
        // Reached on every path, including a null result, so the screen never stays open after a
        // result arrives.
        finish();
    }
}
