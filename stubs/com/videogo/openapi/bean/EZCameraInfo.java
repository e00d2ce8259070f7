// Stand-in for the EZVIZ open SDK's openapi.bean.EZCameraInfo, which no registry serves: one camera
// (channel) of a device and its current video level.
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants;

public class EZCameraInfo {

    private int mCameraNo;
    private int mVideoLevel;

    public EZCameraInfo() {
    }

    public EZCameraInfo(int cameraNo, int videoLevel) {
        mCameraNo = cameraNo;
        mVideoLevel = videoLevel;
    }

    public int getCameraNo() {
        return mCameraNo;
    }

    public EZConstants.EZVideoLevel getVideoLevel() {
        for (EZConstants.EZVideoLevel level : EZConstants.EZVideoLevel.values()) {
            if (level.getVideoLevel() == mVideoLevel) {
                return level;
            }
        }
        return EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;
    }

    public void setVideoLevel(int videoLevel) {
        mVideoLevel = videoLevel;
    }
}
