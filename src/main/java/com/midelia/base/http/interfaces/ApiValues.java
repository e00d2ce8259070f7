/*
 * String constants sent as request values: a channel code, three verification-code source codes
 * and the PNG MIME type.
 */
package com.midelia.base.http.interfaces;

public interface ApiValues {
    String RE_GCHANNEL_ANDROID = "1";

    /**
     * 验证码来源：1注册，2登录，3修改密码
     */
    String VERIFY_CODE_SOURCE_REGISTER = "1";
    String VERIFY_CODE_SOURCE_LOGIN = "2";
    String VERIFY_CODE_SOURCE_ALTER = "3";
    String IMAGE_PNG = "image/png";
}
