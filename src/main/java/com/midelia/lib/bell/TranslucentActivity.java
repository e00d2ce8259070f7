/*
 * Shows a door-guard dialog over this activity when it is launched from a notification, taking the
 * notification id and device fields from the launching intent's extras. Both dialog buttons record
 * the choice in the DoorGuardStatus singleton, cancel the notification by its id and finish. The
 * open button also starts DoorGuardCamActivity with the device fields and posts an
 * OpenDoorDetailHandlerEvent on the bus. A repeat launch that arrives through onNewIntent replaces
 * the stored fields only for a different device id, then shows the dialog again if it was
 * dismissed.
 */
package com.midelia.lib.bell;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selrorel.lib.core.LoveBus;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.bell.event.OpenDoorDetailHandlerEvent;

public class TranslucentActivity extends AbstractBaseActivity {


    /**
     * Extra keys the launching intent carries; NOTIFY_ID falls back to 0 when it is absent.
     */
    public static final String NOTIFY_ID = "NOTIFY_ID";
    public static final String DEV_ID = "DEV_ID";
    public static final String DEV_NICK_NAME = "DEV_NICK_NAME";
    public static final String DEV_UID = "DEV_UID";

    private int notifyId = 0;
    private String devId = "";
    private String nickName = "";
    private String devUid = "";

    private DoorGuardDialog openDoorDialog;
    private DoorGuardDialog.PressCallback callback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // With no intent there is nothing to show, so the activity closes before any dialog is
        // built.
        if (intent == null) {
            finish();
            return;
        }

        notifyId = intent.getIntExtra(NOTIFY_ID, 0);
        devId = intent.getStringExtra(DEV_ID);
        devUid = intent.getStringExtra(DEV_UID);
        nickName = intent.getStringExtra(DEV_NICK_NAME);

        // Both callbacks read the notifyId field when the button is pressed, so the id that gets
        // cancelled is whichever one onNewIntent last stored.
        callback = new DoorGuardDialog.PressCallback() {

            @Override
            public void onPressOpen() {
                // open the door guard camera screen
                DoorGuardStatus.getInstance().setDoorGuardStatus(true);
                Intent intent = new Intent(TranslucentActivity.this, DoorGuardCamActivity.class);
                intent.putExtra(DoorGuardCamActivity.DEV_UID, devUid);
                intent.putExtra(DoorGuardCamActivity.DEV_NICK_NAME, nickName);
                intent.putExtra(DoorGuardCamActivity.GUARD_ID, devId);
                TranslucentActivity.this.startActivity(intent);
                LoveBus.getLovelySeat().post(new OpenDoorDetailHandlerEvent(devId, nickName, devUid));
                // cancel the notification
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notifyId);
                finish();
            }

            @Override
            public void onPressIgnore() {
                DoorGuardStatus.getInstance().setDoorGuardStatus(false);
                // cancel the notification
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notifyId);
                finish();
            }
        };

        openDoorDialog = new DoorGuardDialog(this, R.style.dialog);
        openDoorDialog.setButtonCallback(callback);
        openDoorDialog.show();
    }


    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // A repeat launch for the same device keeps the first intent's notification id; a
        // different device overwrites all four fields.
        if (!devId.equals(intent.getStringExtra(DEV_ID))){
            notifyId = intent.getIntExtra(NOTIFY_ID, 0);
            devId = intent.getStringExtra(DEV_ID);
            devUid = intent.getStringExtra(DEV_UID);
            nickName = intent.getStringExtra(DEV_NICK_NAME);
        }

        // Reuses the single dialog built in onCreate rather than creating another one.
        if (openDoorDialog != null && !openDoorDialog.isShowing()){
            openDoorDialog.show();
        }


    }

}
