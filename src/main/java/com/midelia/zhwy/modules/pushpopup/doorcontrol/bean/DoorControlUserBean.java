package com.midelia.zhwy.modules.pushpopup.doorcontrol.bean;

/**
 * A resident of the called house, as the door intercom lists them.
 */
public class DoorControlUserBean {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
