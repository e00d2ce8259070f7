package com.midelia.zhwy.modules.pushpopup.doorcontrol;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.midelia.lib.bell.DoorGuardCamActivity;

/**
 * Door intercom for the camera brands that have no screen of their own (the P2P door cameras):
 * the door-guard camera screen, which plays the camera, talks, snaps, records and opens the
 * guard. The push names the guard device DEV_ID; that screen reads it as GUARD_ID.
 */
public class DoorControlOnePhaseActivity extends DoorGuardCamActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getIntent().putExtra(GUARD_ID, getIntent().getStringExtra("DEV_ID"));
        super.onCreate(savedInstanceState);
    }
}
