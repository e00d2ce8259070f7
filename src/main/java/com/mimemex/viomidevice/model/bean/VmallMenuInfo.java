package com.mimemex.viomidevice.model.bean;

/** One row of the title-bar menu: icon, title and a description line. */
public class VmallMenuInfo {
    public int drawableId;
    public String title;
    public String desc;
}
