// Stand-in for the Yuntongxun ECSDK's ECNotifyOptions, which no registry serves: how new messages
// are notified, kept as set.
package com.yuntongxun.ecsdk;

public class ECNotifyOptions {

    private boolean mNewMsgNotify;
    private boolean mSilenceEnable;
    private int[] mSilenceTime;
    private boolean mShake;
    private boolean mSound;

    public void setNewMsgNotify(boolean notify) {
        mNewMsgNotify = notify;
    }

    public void setSilenceEnable(boolean enable) {
        mSilenceEnable = enable;
    }

    public void setSilenceTime(int startHour, int startMinute, int endHour, int endMinute) {
        mSilenceTime = new int[]{startHour, startMinute, endHour, endMinute};
    }

    public void enableShake(boolean enable) {
        mShake = enable;
    }

    public void enableSound(boolean enable) {
        mSound = enable;
    }

    public boolean isNewMsgNotify() {
        return mNewMsgNotify;
    }

    public boolean isSilenceEnable() {
        return mSilenceEnable;
    }

    public boolean isShake() {
        return mShake;
    }

    public boolean isSound() {
        return mSound;
    }
}
