/*
 * Carries a login-flow event as a type string plus a data string; Type holds the type constants
 * and, being kept at runtime, annotates the constructor's type parameter.
 */
package com.midelia.zhwy.modules.login.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginEvent {

    private String mType;
    private String mData;

    public LoginEvent(@Type String type, String data){
        mType = type;
        mData = data;
    }

    public String getData() {
        return mData;
    }

    public String getType() {
        return mType;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Type{
        String TYPE_SMS_CODE = "type_sms_code";
        String TYPE_BACK = "type_back";
        String TYPE_LOGIN = "type_login";
        String TYPE_REGISTER = "type_register";
    }
}
