// Stand-in for the Yuntongxun ECSDK's voip.video.OnCameraInitListener, which no registry serves.
package com.yuntongxun.ecsdk.voip.video;

public interface OnCameraInitListener {

    void onCameraInit(boolean openSuccess);
}
