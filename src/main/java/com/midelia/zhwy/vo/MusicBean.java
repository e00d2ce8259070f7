package com.midelia.zhwy.vo;

/**
 * One background track a morning call can play: its display name and its address ("" for silence).
 */
public class MusicBean {
    private String musicName;
    private String musicUrl;

    public MusicBean(String musicName, String musicUrl) {
        this.musicName = musicName;
        this.musicUrl = musicUrl;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicUrl() {
        return musicUrl;
    }
}
