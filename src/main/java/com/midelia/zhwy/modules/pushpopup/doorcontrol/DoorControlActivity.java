/*
 * Shows a door-entry pop-up for a pushed door message. onCreate reads device fields from the
 * launching intent's extras, builds one press callback and shows a DoorGuardDialog that the user
 * cannot cancel. Pressing ignore cancels the notification with the stored id and finishes.
 * Pressing open picks one of three door-control screens by camera brand code, forwards the device
 * extras, posts an OpenDoorDetailHandlerEvent, then cancels the notification and finishes.
 * onNewIntent reuses this activity: a different DEV_ID replaces every field and the dialog, and
 * the shared callback reads the updated fields when pressed.
 */
package com.midelia.zhwy.modules.pushpopup.doorcontrol;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selrorel.lib.core.LoveBus;
import com.midelia.lib.bell.event.OpenDoorDetailHandlerEvent;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.pushpopup.base.BasePushPopupActivity;
import com.midelia.zhwy.modules.pushpopup.widget.DoorGuardDialog;
import com.midelia.zhwy.vo.DoorMsgBean;

/**
 * 消息推送弹框.<br>
 */

public class DoorControlActivity extends BasePushPopupActivity {
    /**
     * Inside the anonymous callback, this refers to the callback, so this field supplies the
     * activity as the Intent context.
     */
    private DoorControlActivity mActivity;

    /**
     * These defaults last only until onCreate overwrites them; getStringExtra returns null for any
     * key the intent lacks.
     */
    private int notifyId = 0;
    private String devId = "";
    private String nickName = "";
    private String devUid = "";
    private String guardBrandCode = "";
    private String cameraBrandCode = "";
    private int callingObjectType;
    private String devicesn;
    private DoorMsgBean bean;
    /**
     * Created once in onCreate and handed to every dialog built later. It reads the fields at
     * press time, so it always sees the latest accepted intent's values.
     */
    private DoorGuardDialog.PressCallback callback;
    private DoorGuardDialog openDoorDialog;
    /**
     * Of these brand codes, only LQHCamera (exact match) and YING_SHI (case-insensitive) are
     * compared in this class.
     */
    public static final String ALI_PLAY = "ALI_PLAY";
    public static final String LQHCamera = "LQHCamera";
    public static final String JK_CAMERA = "JK-CAMERA";
    //异中云摄像头
    public static final String YZY_CAMERA = "YZY_CAMERA";
    //萤石摄像头
    public static final String YING_SHI = "YINGSHI_CAMERA";
    public static final String FHSJ_CAMERA = "FHSJ-CAMERA";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        // A null intent ends the screen before any dialog is built; the base class's five-minute
        // timer is cancelled when the activity is destroyed.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // notifyId defaults to 0 when the extra is absent. Both press handlers later use it to
        // cancel the notification.
        notifyId = intent.getIntExtra("NOTIFY_ID", 0);
        devId = intent.getStringExtra("DEV_ID");
        devUid = intent.getStringExtra("DEV_UID");
        nickName = intent.getStringExtra("DEV_NICK_NAME");
        guardBrandCode = intent.getStringExtra("GUARD_BRAND_CODE");
        cameraBrandCode = intent.getStringExtra("CAMERA_BRAND_CODE");
        callingObjectType = intent.getIntExtra("CALLING_OBJECT_TYPE", 0);
        devicesn = intent.getStringExtra("DEVICESN");
        bean = (DoorMsgBean) intent.getSerializableExtra("DOORMSGBEAN");

        callback = new DoorGuardDialog.PressCallback() {
            @Override
            public void onPressIgnore() {
                //忽略
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancel(notifyId);
                finish();
            }

            @Override
            public void onPressOpen() {
                // The match is case-sensitive here but case-insensitive for YING_SHI. For example,
                // "yingshi_camera" opens the Ez video screen, while "lqhcamera" falls through to
                // the one-phase screen. The two-phase screen is not given DEV_NICK_NAME or DEV_ID.
                if (LQHCamera.equals(cameraBrandCode)) {
                    Intent intent = new Intent(mActivity, com.midelia.zhwy.modules.pushpopup.doorcontrol.DoorControlTwoPhaseActivity.class);
                    intent.putExtra("DEV_UID", devUid);
                    intent.putExtra("CALLING_OBJECT_TYPE", callingObjectType);
                    intent.putExtra("DEVICESN", devicesn);
                    intent.putExtra("DOORMSGBEAN", bean);
                    startActivity(intent);
                    // Every branch posts the same event with devId, nickName and devUid after
                    // starting its screen.
                    LoveBus.getLovelySeat()
                            .post(new OpenDoorDetailHandlerEvent(devId, nickName, devUid));

                } else if (YING_SHI.equalsIgnoreCase(cameraBrandCode)) {
                    Intent intent = new Intent(mActivity, com.midelia.zhwy.modules.pushpopup.doorcontrol.DoorControlForEzVideoActivity.class);
                    intent.putExtra("DEV_UID", devUid);
                    intent.putExtra("DEV_NICK_NAME", nickName);
                    intent.putExtra("DEV_ID", devId);
                    intent.putExtra("CALLING_OBJECT_TYPE", callingObjectType);
                    intent.putExtra("DEVICESN", devicesn);
                    intent.putExtra("DOORMSGBEAN", bean);
                    startActivity(intent);
                    LoveBus.getLovelySeat()
                            .post(new OpenDoorDetailHandlerEvent(devId, nickName, devUid));

                } else {
                    Intent intent = new Intent(mActivity, DoorControlOnePhaseActivity.class);
                    intent.putExtra("DEV_UID", devUid);
                    intent.putExtra("DEV_NICK_NAME", nickName);
                    intent.putExtra("DEV_ID", devId);
                    intent.putExtra("CALLING_OBJECT_TYPE", callingObjectType);
                    intent.putExtra("DEVICESN", devicesn);
                    intent.putExtra("DOORMSGBEAN", bean);
                    startActivity(intent);
                    LoveBus.getLovelySeat()
                            .post(new OpenDoorDetailHandlerEvent(devId, nickName, devUid));

                }

                // After whichever screen was started, the notification is removed and this pop-up
                // finishes.
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancel(notifyId);
                finish();
            }
        };

        // The dialog cannot be cancelled by the back button or by touching outside it, so it
        // closes only through the ignore or open buttons, or when the base timer finishes the
        // activity.
        openDoorDialog = new DoorGuardDialog(this, R.style.dialog, bean);
        openDoorDialog.setButtonCallback(callback);
        openDoorDialog.setCancelable(false);
        openDoorDialog.setCanceledOnTouchOutside(false);
        openDoorDialog.show();
        System.out.printf("ddd");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // For the same DEV_ID, every field is kept, including notifyId. For example, a second push
        // for the same device carrying a new NOTIFY_ID still cancels the old id.
        if (!devId.equals(intent.getStringExtra("DEV_ID"))) {
            notifyId = intent.getIntExtra("NOTIFY_ID", 0);
            devId = intent.getStringExtra("DEV_ID");
            devUid = intent.getStringExtra("DEV_UID");
            nickName = intent.getStringExtra("DEV_NICK_NAME");
            guardBrandCode = intent.getStringExtra("GUARD_BRAND_CODE");
            cameraBrandCode = intent.getStringExtra("CAMERA_BRAND_CODE");
            callingObjectType = intent.getIntExtra("CALLING_OBJECT_TYPE", 0);
            devicesn = intent.getStringExtra("DEVICESN");
            bean = (DoorMsgBean) intent.getSerializableExtra("DOORMSGBEAN");
            // The old dialog is dismissed before the field is replaced, so it does not stay on
            // screen without a reference.
            if (openDoorDialog != null) {
                openDoorDialog.dismiss();
            }
            openDoorDialog = new DoorGuardDialog(this, R.style.dialog, bean);
            openDoorDialog.setButtonCallback(callback);
            openDoorDialog.setCancelable(false);
            openDoorDialog.setCanceledOnTouchOutside(false);
        }
        // A different device gets a new dialog; otherwise the current one is only reshown if hidden.
        if (openDoorDialog != null && !openDoorDialog.isShowing()) {
            openDoorDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy() keeps the dialog window from outliving its activity.
        if (openDoorDialog != null) {
            openDoorDialog.dismiss();
        }
        super.onDestroy();
    }
}
