/*
 * Holds the message-reminder settings of one request as eight strings; moblie and appType can be
 * set at any time, while the six setting values come only from the full constructor.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request of the message-reminder settings of a user (BasicCommonApi.getAppMsgSettingFromUcBase,
 * saveAppMsgSettingFromUcBase).
 */
public class NewMessageRemindRo {
    private String moblie;
    private String appType;
    private String speechWakeup;
    private String sound;
    private String waves;
    private String logout;
    private String lockwindows;
    private String location;

    /**
     * The no-argument form leaves all eight fields null, and through this class's own methods only
     * moblie and appType can be filled in afterwards.
     */
    public NewMessageRemindRo() {
    }

    /**
     * Takes the eight values in the same order as the fields; since every argument is a String,
     * two swapped arguments still compile and go unnoticed.
     */
    public NewMessageRemindRo(String moblie, String appType, String speechWakeup, String sound, String waves, String logout, String lockwindows, String location) {
        this.moblie = moblie;
        this.appType = appType;
        this.speechWakeup = speechWakeup;
        this.sound = sound;
        this.waves = waves;
        this.logout = logout;
        this.lockwindows = lockwindows;
        this.location = location;
    }

    public String getMoblie() {
        return moblie;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getSpeechWakeup() {
        return speechWakeup;
    }

    public String getSound() {
        return sound;
    }

    public String getWaves() {
        return waves;
    }

    public String getLogout() {
        return logout;
    }

    public String getLockwindows() {
        return lockwindows;
    }
}
