// Stand-in for the Xiaomi account OAuth SDK's XiaomiOAuthResults (com.xiaomi.account.openauth), which
// no registry serves: the token a completed sign-in gives. No sign-in completes here (see
// XiaomiOAuthorize), so none is ever made.
package com.xiaomi.account.openauth;

public class XiaomiOAuthResults {

    private final String mAccessToken;
    private final String mExpiresIn;
    private final String mScopes;
    private final String mState;
    private final String mTokenType;
    private final String mMacKey;
    private final String mMacAlgorithm;
    private final String mCode;

    XiaomiOAuthResults(String accessToken, String expiresIn, String scopes, String state, String tokenType,
                       String macKey, String macAlgorithm, String code) {
        mAccessToken = accessToken;
        mExpiresIn = expiresIn;
        mScopes = scopes;
        mState = state;
        mTokenType = tokenType;
        mMacKey = macKey;
        mMacAlgorithm = macAlgorithm;
        mCode = code;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getExpiresIn() {
        return mExpiresIn;
    }

    public String getScopes() {
        return mScopes;
    }

    public String getState() {
        return mState;
    }

    public String getTokenType() {
        return mTokenType;
    }

    public String getMacKey() {
        return mMacKey;
    }

    public String getMacAlgorithm() {
        return mMacAlgorithm;
    }

    public String getCode() {
        return mCode;
    }
}
