/*
 * Test screen that shows a single Monitor surface view. onCreate sets the camera layout, binds the
 * monitor field with ButterKnife, and registers a SurfaceHolder callback on the monitor's holder.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import android.os.Bundle;
import android.view.SurfaceHolder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.common.BaseActivity;
import com.tutk.IOTC.Monitor;

public class EzTestActivity extends BaseActivity {
    @Bind(R.id.monitor)
    Monitor monitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_yinshi_layouy);
        // Binding must follow setContentView, because the monitor view is looked up in the layout
        // that call installs.
        ButterKnife.bind(this);
        monitor.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }
}
