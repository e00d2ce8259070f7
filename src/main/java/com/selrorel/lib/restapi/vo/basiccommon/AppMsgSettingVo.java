/*
 * Holds one user's message-alert switches plus a mobile number, all as strings. Each switch is
 * text compared with "1" or "0", not a boolean. A field that was never set stays null and counts
 * as neither on nor off.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 用户的消息提醒设置, 各开关 "1" 开 "0" 关
 */
public class AppMsgSettingVo extends BaseValue {

    /**
     * Set explicitly so the serialized form does not rely on a computed id; the other value types
     * in this package use the same -1.
     */
    private static final long serialVersionUID = -1L;

    /**
     * 手机号
     */
    protected String mobile;

    /**
     * 语音唤醒
     */
    protected String wakeUp;

    /**
     * 声音
     */
    protected String sound;

    /**
     * 震动
     */
    protected String popFlag;

    /**
     * 退出时悬浮框
     */
    protected String floatFlag;

    /**
     * 锁屏弹窗
     */
    protected String lockFlag;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWakeUp() {
        return wakeUp;
    }

    /**
     * Stores the value as given; nothing here rejects strings other than "1" or "0", and the same
     * holds for every other switch setter.
     */
    public void setWakeUp(String wakeUp) {
        this.wakeUp = wakeUp;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getPopFlag() {
        return popFlag;
    }

    public void setPopFlag(String popFlag) {
        this.popFlag = popFlag;
    }

    public String getFloatFlag() {
        return floatFlag;
    }

    public void setFloatFlag(String floatFlag) {
        this.floatFlag = floatFlag;
    }

    public String getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(String lockFlag) {
        this.lockFlag = lockFlag;
    }
}
