/*
 * Six string settings, each with a getter and a setter; none has a default, so a newly built
 * object holds null in every field.
 */
package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 当前账号的消息与提醒设置（声音、震动、异地登录下线、锁屏弹窗、定位上报、报警弹窗），
 * 每项 "1" 为开启；由 PreferencesProvider.getSetting 按账号读出。
 */
public class AppSettingInfo extends BaseValue {

    /**
     * A fixed serialVersionUID keeps serialised copies readable as long as the fields change
     * compatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Compare as STATUS_ON.equals(value) so a null setting reads as off instead of throwing.
     */
    public static final String STATUS_ON = "1";

    private String sound;
    private String waves;
    private String logout;
    private String lockwindows;
    private String location;
    private String displayAlarmDialog;

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getWaves() {
        return waves;
    }

    public void setWaves(String waves) {
        this.waves = waves;
    }

    public String getLogout() {
        return logout;
    }

    public void setLogout(String logout) {
        this.logout = logout;
    }

    public String getLockwindows() {
        return lockwindows;
    }

    public void setLockwindows(String lockwindows) {
        this.lockwindows = lockwindows;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDisplayAlarmDialog() {
        return displayAlarmDialog;
    }

    public void setDisplayAlarmDialog(String displayAlarmDialog) {
        this.displayAlarmDialog = displayAlarmDialog;
    }
}
