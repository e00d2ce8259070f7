/*
 * Holds three string parameters for connecting a camera: an access token, a validation code and a
 * serial number. Each is a plain field with a getter and setter, and none is checked or defaulted.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 萤石摄像头的接入参数
 */
public class YingShiParmVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * Has no built-in value and stays null until setAccessToken is called.
     */
    protected String accessToken;

    /**
     * 验证码
     */
    protected String validateCode;

    /**
     * 序列号
     */
    protected String sn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
