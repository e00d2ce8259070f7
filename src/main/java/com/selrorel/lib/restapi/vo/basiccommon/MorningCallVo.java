/*
 * Holds one morning-call reminder as flat string fields: time and repeat days, target terminal,
 * family and user, music, scene, route, tip, memo, weather and temperature flags, status and voice
 * messages. Every field, flags and codes included, is a String with a plain getter and setter. No
 * value is parsed, validated or defaulted here, and each one stays null until set.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 晨间叫醒(日程提醒)
 */
public class MorningCallVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * This class never generates the id; it stays null until setId is called.
     */
    protected String id;

    /**
     * 标题
     */
    protected String title;

    /**
     * 时间, 如 07:30
     */
    protected String timing;

    /**
     * 重复的星期
     */
    protected String weekTime;

    /**
     * 显示终端: 1 电视, 2 手机, 3 都显示
     */
    protected String terminalType;

    /**
     * 家庭ID
     */
    protected String familyId;

    /**
     * 音乐名
     */
    protected String musicName;

    /**
     * 音乐地址
     */
    protected String musicUrl;

    /**
     * 触发的场景
     */
    protected String sceneId;

    /**
     * Has no doc of its own; its accessors copy it in and out unchanged, like every other field
     * here.
     */
    protected String showName;

    protected String showUrl;

    /**
     * 用户统一ID
     */
    protected String custGlobalId;

    /**
     * 出行起点
     */
    protected String trackRouteStart;

    /**
     * 出行终点
     */
    protected String trackRouteEnd;

    /**
     * 健康提示
     */
    protected String healthTip;

    /**
     * 备忘
     */
    protected String memo;

    /**
     * 播报天气: "1" 是
     */
    protected String weather;

    /**
     * 播报温度: "1" 是
     */
    protected String temperatureInfo;

    /**
     * 状态: "1" 开启, "2" 关闭
     */
    protected String status;

    /**
     * 语音留言
     */
    protected String voiceIdList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the time exactly as stored. A value such as 07:30 comes back as that same text and
     * is never turned into a time object here.
     */
    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    /**
     * Returns the raw repeat-day string; this class does not parse or check its format.
     */
    public String getWeekTime() {
        return weekTime;
    }

    public void setWeekTime(String weekTime) {
        this.weekTime = weekTime;
    }

    /**
     * The field doc defines "1", "2" and "3". Nothing here enforces that range, so any other
     * string, or null, passes through unchanged.
     */
    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    /**
     * Holds the same kind of family key that FamilyMemberVo.familyId holds according to the field
     * docs, so reminders and members of one family share this value.
     */
    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }

    public void setCustGlobalId(String custGlobalId) {
        this.custGlobalId = custGlobalId;
    }

    public String getTrackRouteStart() {
        return trackRouteStart;
    }

    public void setTrackRouteStart(String trackRouteStart) {
        this.trackRouteStart = trackRouteStart;
    }

    public String getTrackRouteEnd() {
        return trackRouteEnd;
    }

    public void setTrackRouteEnd(String trackRouteEnd) {
        this.trackRouteEnd = trackRouteEnd;
    }

    public String getHealthTip() {
        return healthTip;
    }

    public void setHealthTip(String healthTip) {
        this.healthTip = healthTip;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Only "1" is documented, meaning yes. Any other value, including null, is stored without a
     * check, so callers should test for "1" rather than for a value that means no.
     */
    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemperatureInfo() {
        return temperatureInfo;
    }

    public void setTemperatureInfo(String temperatureInfo) {
        this.temperatureInfo = temperatureInfo;
    }

    /**
     * The values are "1" for on and "2" for off, unlike the "1"/"0" switches in AppMsgSettingVo. A
     * test for off must therefore compare with "2", not "0".
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Held as one String, not a collection; any splitting into separate ids is left to the caller.
     */
    public String getVoiceIdList() {
        return voiceIdList;
    }

    public void setVoiceIdList(String voiceIdList) {
        this.voiceIdList = voiceIdList;
    }
}
