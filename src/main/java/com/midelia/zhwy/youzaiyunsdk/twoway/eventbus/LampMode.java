/*
 * Carries a sub-device uid and type and its mode as a free-form string. Setters store any value
 * without checks, and unset fields stay null.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.eventbus;

/**
 * 灯的模式。
 */
public class LampMode {
    private String sonDevice_uid;
    private String sonDevice_type;
    private String mode;

    public String getSonDevice_uid() {
        return sonDevice_uid;
    }

    public void setSonDevice_uid(String sonDevice_uid) {
        this.sonDevice_uid = sonDevice_uid;
    }

    public String getSonDevice_type() {
        return sonDevice_type;
    }

    public void setSonDevice_type(String sonDevice_type) {
        this.sonDevice_type = sonDevice_type;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
