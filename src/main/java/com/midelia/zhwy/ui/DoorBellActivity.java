/*
 * Hosts a door-bell screen with a back-enabled toolbar and passes the camera identity from the
 * launching intent to the embedded DoorBellFragment each time the screen resumes.
 */
package com.midelia.zhwy.ui;

import android.os.Bundle;

import com.midelia.lib.bell.DoorBellFragment;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.ToolbarActivity;

public class DoorBellActivity extends ToolbarActivity {
    private String devId;
    private String cameraSn;
    private String nickName;

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_door_bell;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("智慧门铃");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The extras are read again and initCamera runs again on every resume, not only when the
        // activity is first created.
        devId = getIntent().getStringExtra("devId");
        nickName = getIntent().getStringExtra("nickName");
        cameraSn = getIntent().getStringExtra("cameraSn");
        // The layout must supply a DoorBellFragment under the tag doorbell; without one this
        // lookup returns null and the initCamera call throws.
        DoorBellFragment doorBellFragment = (DoorBellFragment) getSupportFragmentManager().findFragmentByTag("doorbell");
        doorBellFragment.initCamera(cameraSn, nickName, devId);

    }


}
