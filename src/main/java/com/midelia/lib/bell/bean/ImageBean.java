package com.midelia.lib.bell.bean;

/**
 * A snapshot file in the album: its path, file name and the time read from the name.
 */
public class ImageBean {
    private String imgeUrl;
    private String imgtitle;
    private String time;

    public ImageBean(String imgeUrl, String imgtitle, String time) {
        this.imgeUrl = imgeUrl;
        this.imgtitle = imgtitle;
        this.time = time;
    }

    public String getImgeUrl() {
        return imgeUrl;
    }

    public String getImgtitle() {
        return imgtitle;
    }

    public String getTime() {
        return time;
    }
}
