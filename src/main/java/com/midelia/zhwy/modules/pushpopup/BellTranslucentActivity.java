/*
 * Shows a transparent screen holding a door-guard dialog for a doorbell push, using device fields
 * read from the launching intent. The dialog cannot be dismissed by back or by touching outside,
 * so only its two buttons close it. Ignore removes the push notification and finishes. Open starts
 * one of two camera screens depending on the camera brand code, posts an
 * OpenDoorDetailHandlerEvent, removes the notification and finishes. A repeat launch goes to
 * onNewIntent, which may swap the device fields and shows the dialog again.
 */
package com.midelia.zhwy.modules.pushpopup;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selrorel.lib.core.LoveBus;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.bell.DoorGuardCamActivity;
import com.midelia.lib.bell.DoorGuardDialog;
import com.midelia.lib.bell.event.OpenDoorDetailHandlerEvent;
import com.midelia.zhwy.R;

import org.linphone.DoorGuardCam2Activity;

public class BellTranslucentActivity extends AbstractBaseActivity {
    /**
     * Intent extra keys that the push handler uses to fill the fields below.
     */
    public static final String PHOTO = "PHOTO";
    public static final String NOTIFY_ID = "NOTIFY_ID";
    public static final String DEV_ID = "DEV_ID";
    public static final String DEV_NICK_NAME = "DEV_NICK_NAME";
    public static final String DEV_UID = "DEV_UID";
    public static final String GUARD_BRAND_CODE = "GUARD_BRAND_CODE";
    public static final String CAMERA_BRAND_CODE = "CAMERA_BRAND_CODE";
    public static final String STAFF_ID = "STAFF_ID";
    private DoorGuardDialog openDoorDialog;
    private int notifyId = 0;
    private String devId = "";
    private String nickName = "";
    private String devUid = "";
    private String guardBrandCode = "";
    private String cameraBrandCode = "";
    private String staffId = "";
    private DoorGuardDialog.PressCallback callback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // notifyId falls back to 0 when the extra is absent, and that value is what the buttons
        // later cancel.
        notifyId = intent.getIntExtra(NOTIFY_ID, 0);
        devId = intent.getStringExtra(DEV_ID);
        devUid = intent.getStringExtra(DEV_UID);
        nickName = intent.getStringExtra(DEV_NICK_NAME);
        guardBrandCode = intent.getStringExtra(GUARD_BRAND_CODE);
        cameraBrandCode = intent.getStringExtra(CAMERA_BRAND_CODE);
        staffId = intent.getStringExtra(STAFF_ID);

        // The callback reads the fields when a button is pressed, not when it is built, so values
        // replaced in onNewIntent still reach it.
        callback = new DoorGuardDialog.PressCallback() {
            @Override
            public void onPressIgnore() {
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
                finish();
            }


            @Override
            public void onPressOpen() {
                // The brand code picks the camera screen: "LQHCamera" opens DoorGuardCam2Activity
                // with only the UID; any other code opens DoorGuardCamActivity with UID, nickname
                // and guard id.
                if (cameraBrandCode.equals("LQHCamera")) {
                    Intent intent = new Intent(BellTranslucentActivity.this, DoorGuardCam2Activity.class);
                    intent.putExtra("DEV_UID", devUid);
                    startActivity(intent);
                    LoveBus.getLovelySeat().post(new OpenDoorDetailHandlerEvent(devId, nickName, devUid));
                } else {
                    Intent intent = new Intent(BellTranslucentActivity.this, DoorGuardCamActivity.class);
                    intent.putExtra(DoorGuardCamActivity.DEV_UID, devUid);
                    intent.putExtra(DoorGuardCamActivity.DEV_NICK_NAME, nickName);
                    intent.putExtra(DoorGuardCamActivity.GUARD_ID, devId);
                    startActivity(intent);
                    LoveBus.getLovelySeat().post(new OpenDoorDetailHandlerEvent(devId, nickName, devUid));
                }

                // Cancels the same notification id that came with the intent, so the push stops
                // showing once it has been answered.
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
                finish();
            }
        };
        // The R.style.dialog theme is applied, and both cancel paths are turned off so the dialog
        // stays until a button is pressed.
        openDoorDialog = new DoorGuardDialog(this, R.style.dialog);
        openDoorDialog.setButtonCallback(callback);
        openDoorDialog.setCancelable(false);
        openDoorDialog.setCanceledOnTouchOutside(false);
        openDoorDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a different device id replaces notifyId, devId, devUid and nickName. The brand
        // codes and staffId keep their first values. The same id leaves every field unchanged.
        if (!devId.equals(intent.getStringExtra(DEV_ID))) {
            notifyId = intent.getIntExtra(NOTIFY_ID, 0);
            devId = intent.getStringExtra(DEV_ID);
            devUid = intent.getStringExtra(DEV_UID);
            nickName = intent.getStringExtra(DEV_NICK_NAME);
        }
        // Shows the existing dialog again if it was hidden; no new dialog is built.
        if (openDoorDialog != null && !openDoorDialog.isShowing()) {
            openDoorDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps the dialog window from outliving its activity.
        if (openDoorDialog != null && openDoorDialog.isShowing()) {
            openDoorDialog.dismiss();
        }
        openDoorDialog = null;
        super.onDestroy();
    }
}
