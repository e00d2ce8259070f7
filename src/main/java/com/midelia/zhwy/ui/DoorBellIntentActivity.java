/*
 * Reads the door identity from its intent, closes the open-door dialog and the activity held on
 * MyGetuiReceiver, forwards the identity as an OpenDoorDetailHandlerEvent on LoveBus, then
 * finishes itself.
 */
package com.midelia.zhwy.ui;

import android.os.Bundle;

import com.selrorel.lib.core.LoveBus;
import com.midelia.lib.bell.event.OpenDoorDetailHandlerEvent;
import com.midelia.zhwy.modules.common.BaseActivity;
import com.midelia.zhwy.service.MyGetuiReceiver;

public class DoorBellIntentActivity extends BaseActivity {

    public static final String DEVICE_ID="deviecid";
    public static final String NICK_NAME="nickname";
    public static final String CAMERA_SN="canmersn";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String devId = getIntent().getStringExtra(DEVICE_ID);
        String nickName = getIntent().getStringExtra(NICK_NAME);
        String cameraSn = getIntent().getStringExtra(CAMERA_SN);
        // Both static references on MyGetuiReceiver must be non-null when this runs; the dialog
        // reference is cleared once it is dismissed.
        MyGetuiReceiver.openDoorDialog.dismiss();
        MyGetuiReceiver.openDoorDialog=null;
        MyGetuiReceiver.trutActivity.finish();
        LoveBus.getLovelySeat().post(new OpenDoorDetailHandlerEvent(devId, nickName, cameraSn));
        finish();
    }
}
