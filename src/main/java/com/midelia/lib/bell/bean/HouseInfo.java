package com.midelia.lib.bell.bean;

import java.util.List;

/**
 * One album row: a date folder, the house (community) folder inside it, and its files
 * (ImageBean or VideoInfo items).
 */
public class HouseInfo {
    private String time;
    private String house;
    private List<Object> imgList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public List<Object> getImgList() {
        return imgList;
    }

    public void setImgList(List<Object> imgList) {
        this.imgList = imgList;
    }

    @Override
    public String toString() {
        return time + "/" + house + " " + imgList;
    }
}
