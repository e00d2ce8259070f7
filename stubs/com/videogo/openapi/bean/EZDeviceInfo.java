// Stand-in for the EZVIZ open SDK's openapi.bean.EZDeviceInfo, which no registry serves: a device on
// the account as the cloud describes it (status 1 online, 2 offline; isEncrypt 1 when a verify code
// guards its video).
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants;

import java.util.ArrayList;
import java.util.List;

public class EZDeviceInfo {

    private final String mDeviceSerial;
    private final int mCameraNum;
    private final int mStatus;
    private final int mIsEncrypt;
    private final boolean mSupportPTZ;
    private final EZConstants.EZTalkbackCapability mSupportTalk;
    private final List<EZCameraInfo> mCameraInfoList = new ArrayList<>();

    public EZDeviceInfo(String deviceSerial, int cameraNum, int status, int isEncrypt, boolean supportPTZ,
                        EZConstants.EZTalkbackCapability supportTalk, int videoLevel) {
        mDeviceSerial = deviceSerial;
        mCameraNum = cameraNum;
        mStatus = status;
        mIsEncrypt = isEncrypt;
        mSupportPTZ = supportPTZ;
        mSupportTalk = supportTalk;
        for (int i = 1; i <= cameraNum; i++) {
            mCameraInfoList.add(new EZCameraInfo(i, videoLevel));
        }
    }

    public String getDeviceSerial() {
        return mDeviceSerial;
    }

    public int getCameraNum() {
        return mCameraNum;
    }

    public List<EZCameraInfo> getCameraInfoList() {
        return mCameraInfoList;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getIsEncrypt() {
        return mIsEncrypt;
    }

    public boolean isSupportPTZ() {
        return mSupportPTZ;
    }

    public EZConstants.EZTalkbackCapability isSupportTalk() {
        return mSupportTalk;
    }
}
