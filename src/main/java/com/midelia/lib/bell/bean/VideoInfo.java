package com.midelia.lib.bell.bean;

/**
 * A recording file in the album: its file name, path and the time read from the name.
 */
public class VideoInfo {
    private String name;
    private String absolutePath;
    private String time;

    public VideoInfo(String name, String absolutePath, String time) {
        this.name = name;
        this.absolutePath = absolutePath;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public String getTime() {
        return time;
    }

    @Override
    public String toString() {
        return absolutePath;
    }
}
