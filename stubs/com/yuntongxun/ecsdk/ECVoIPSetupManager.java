// Stand-in for the Yuntongxun ECSDK's ECVoIPSetupManager, which no registry serves: call settings
// (rings, codecs, mute, loudspeaker, capture, display views, caller info, camera choice), kept as
// set. The cameras are those a run gives with runGivesCameras(...); with none, getCameraInfos()
// returns null as the SDK does when it finds no camera.
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;

import java.util.EnumSet;
import java.util.Set;

public class ECVoIPSetupManager {

    public enum Codec {
        Codec_OPUS8, Codec_OPUS16, Codec_OPUS48
    }

    public enum Rotate {
        ROTATE_AUTO, ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270
    }

    private final Set<Codec> mDisabledCodecs = EnumSet.noneOf(Codec.class);
    private String mInComingRing;
    private String mOutGoingRing;
    private String mBusyRing;
    private String mHangUpRing;
    private boolean mMute;
    private boolean mLoudSpeaker;
    private boolean mNeedCapture;
    private boolean mRemoteVideoEnabled;
    private ECOpenGlView mLocalView;
    private ECOpenGlView mRemoteView;
    private VoIPCallUserInfo mUserInfo;
    private CameraInfo[] mCameras;
    private int[] mSelectedCamera;
    private Rotate mRotate;

    ECVoIPSetupManager() {
    }

    public void setInComingRingUrl(boolean enable, String url) {
        mInComingRing = enable ? url : null;
    }

    public void setOutGoingRingUrl(boolean enable, String url) {
        mOutGoingRing = enable ? url : null;
    }

    public void setBusyRingTone(boolean enable, String url) {
        mBusyRing = enable ? url : null;
    }

    public void setHangUpRingUrl(boolean enable, String url) {
        mHangUpRing = enable ? url : null;
    }

    public void setCodecEnabled(Codec codec, boolean enabled) {
        if (enabled) {
            mDisabledCodecs.remove(codec);
        } else {
            mDisabledCodecs.add(codec);
        }
    }

    public boolean getCodecEnabled(Codec codec) {
        return !mDisabledCodecs.contains(codec);
    }

    public String getInComingRingUrl() {
        return mInComingRing;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public boolean getMuteStatus() {
        return mMute;
    }

    public int enableLoudSpeaker(boolean enable) {
        mLoudSpeaker = enable;
        return 0;
    }

    public boolean getLoudSpeakerStatus() {
        return mLoudSpeaker;
    }

    public void setNeedCapture(boolean capture) {
        mNeedCapture = capture;
    }

    public boolean isNeedCapture() {
        return mNeedCapture;
    }

    public void controlRemoteVideoEnable(boolean enable) {
        mRemoteVideoEnabled = enable;
    }

    public boolean isRemoteVideoEnabled() {
        return mRemoteVideoEnabled;
    }

    public void setGlDisplayWindow(ECOpenGlView local, ECOpenGlView remote) {
        mLocalView = local;
        mRemoteView = remote;
    }

    public ECOpenGlView getLocalView() {
        return mLocalView;
    }

    public ECOpenGlView getRemoteView() {
        return mRemoteView;
    }

    public void setVoIPCallUserInfo(VoIPCallUserInfo info) {
        mUserInfo = info;
    }

    public VoIPCallUserInfo getVoIPCallUserInfo() {
        return mUserInfo;
    }

    public CameraInfo[] getCameraInfos() {
        return mCameras;
    }

    /** Chooses a camera and one of its capabilities; indices outside the list are refused. */
    public int selectCamera(int cameraIndex, int capabilityIndex, int fps, Rotate rotate, boolean force) {
        if (mCameras == null || cameraIndex < 0 || cameraIndex >= mCameras.length
                || capabilityIndex < 0 || capabilityIndex >= mCameras[cameraIndex].caps.length) {
            return -1;
        }
        mSelectedCamera = new int[]{cameraIndex, capabilityIndex, fps};
        mRotate = rotate;
        return 0;
    }

    /** Camera index, capability index and fps last selected, or null. */
    public int[] getSelectedCamera() {
        return mSelectedCamera;
    }

    public Rotate getRotate() {
        return mRotate;
    }

    /** Run side: the cameras the device has. */
    public void runGivesCameras(CameraInfo... cameras) {
        mCameras = cameras;
    }
}
