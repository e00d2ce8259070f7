// Stand-in for the Yuntongxun ECSDK's ECInitParams, which no registry serves: the login parameters,
// checked by validate() as the SDK does (user id, app key and, for normal auth, token are needed).
package com.yuntongxun.ecsdk;

import android.text.TextUtils;

public class ECInitParams {

    public enum LoginAuthType {
        NORMAL_AUTH
    }

    public enum LoginMode {
        FORCE_LOGIN
    }

    String mUserid;
    String mAppKey;
    String mToken;
    LoginAuthType mAuthType;
    LoginMode mMode;

    public static ECInitParams createParams() {
        return new ECInitParams();
    }

    public void reset() {
        mUserid = null;
        mAppKey = null;
        mToken = null;
        mAuthType = null;
        mMode = null;
    }

    public void setUserid(String userid) {
        mUserid = userid;
    }

    public void setAppKey(String appKey) {
        mAppKey = appKey;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setAuthType(LoginAuthType authType) {
        mAuthType = authType;
    }

    public void setMode(LoginMode mode) {
        mMode = mode;
    }

    public String getUserid() {
        return mUserid;
    }

    public boolean validate() {
        if (TextUtils.isEmpty(mUserid) || TextUtils.isEmpty(mAppKey) || mAuthType == null || mMode == null) {
            return false;
        }
        return mAuthType != LoginAuthType.NORMAL_AUTH || !TextUtils.isEmpty(mToken);
    }
}
