package com.mimemex.viomidevice.activity;

import android.app.Activity;
import android.os.Bundle;

import com.mimemex.viomidevice.R;

/** How to reset an offline appliance and connect it again. */
public class DeviceResetActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mimemex_activity_device_reset);
    }
}
