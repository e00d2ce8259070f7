package com.midelia.zhwy.data.ro;

/**
 * Device id and model of the phone, sent with login and registration.
 */
public class MobileInfoBean {
    private String mobileId;
    private String mobileModel;

    public String getMobileId() {
        return mobileId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }
}
