/*
 * Builds one row through chained setters that each return the same instance, starting from
 * bulid(), and the getters read the parts back for display. currentTimeMillis is filled in as the
 * row is created, while time stays null until setTime() runs. setTime() renews both from the same
 * clock reading.
 */
package com.midelia.zhwy.modules.speech.domain;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 语音界面的一行：标题（如"已唤醒"）、时间、用户说的话、助手的回复，任一部分可为空
 */
public class SpeechShowData {

    private String title;
    private String time;
    /**
     * Set at construction, so the row has a timestamp even when setTime() is never called;
     * setTime() overwrites it.
     */
    private long currentTimeMillis = System.currentTimeMillis();
    private String speechText;
    private String speechRespond;

    public static SpeechShowData bulid() {
        return new SpeechShowData();
    }

    public SpeechShowData setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 记下当前时间，显示为 HH:mm
     */
    public SpeechShowData setTime() {
        currentTimeMillis = System.currentTimeMillis();
        time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(currentTimeMillis));
        return this;
    }

    public SpeechShowData setSpeechText(String speechText) {
        this.speechText = speechText;
        return this;
    }

    public SpeechShowData setSpeechRespond(String speechRespond) {
        this.speechRespond = speechRespond;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public String getSpeechText() {
        return speechText;
    }

    public String getSpeechRespond() {
        return speechRespond;
    }
}
