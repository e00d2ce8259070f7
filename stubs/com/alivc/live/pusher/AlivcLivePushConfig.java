// Stand-in for the Aliyun live pusher SDK's AlivcLivePushConfig, which no registry serves: the push
// settings the app chooses, kept for the pusher.
package com.alivc.live.pusher;

public class AlivcLivePushConfig {

    private AlivcResolutionEnum mResolution;
    private AlivcFpsEnum mFps;
    private AlivcAudioAACProfileEnum mAudioProfile;
    private AlivcQualityModeEnum mQualityMode;

    public void setResolution(AlivcResolutionEnum resolution) {
        mResolution = resolution;
    }

    public AlivcResolutionEnum getResolution() {
        return mResolution;
    }

    public void setFps(AlivcFpsEnum fps) {
        mFps = fps;
    }

    public AlivcFpsEnum getFps() {
        return mFps;
    }

    public void setAudioProfile(AlivcAudioAACProfileEnum audioProfile) {
        mAudioProfile = audioProfile;
    }

    public AlivcAudioAACProfileEnum getAudioProfile() {
        return mAudioProfile;
    }

    public void setQualityMode(AlivcQualityModeEnum qualityMode) {
        mQualityMode = qualityMode;
    }

    public AlivcQualityModeEnum getQualityMode() {
        return mQualityMode;
    }
}
