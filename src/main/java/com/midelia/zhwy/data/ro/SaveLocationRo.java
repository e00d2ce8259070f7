/*
 * Holds a location report whose three strings are given once in the constructor; with no setters,
 * this class offers no way to change them afterwards.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request that saves the phone's location (BasicCommonApi.saveLocationFromUcBase).
 */
public class SaveLocationRo {
    private String mobile;
    private String longitude;
    private String latitude;

    /**
     * Argument order is mobile, longitude, latitude; all three are Strings, so swapped coordinates
     * still compile.
     */
    public SaveLocationRo(String mobile, String longitude, String latitude) {
        this.mobile = mobile;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
