// Stand-in for the Xiaomi account OAuth SDK's XiaomiOAuthorize (com.xiaomi.account.openauth), which no
// registry serves. The sign-in runs in Xiaomi's account app or web page, which this phone does not
// have, so every sign-in ends as the user cancelling it: getResult throws OperationCanceledException.
package com.xiaomi.account.openauth;

import android.accounts.OperationCanceledException;
import android.app.Activity;

public class XiaomiOAuthorize {

    private long mAppId;
    private String mRedirectUrl;
    private int[] mScope;

    public XiaomiOAuthorize setAppId(long appId) {
        mAppId = appId;
        return this;
    }

    public XiaomiOAuthorize setRedirectUrl(String redirectUrl) {
        mRedirectUrl = redirectUrl;
        return this;
    }

    public XiaomiOAuthorize setScope(int[] scope) {
        mScope = scope;
        return this;
    }

    public XiaomiOAuthFuture<XiaomiOAuthResults> startGetAccessToken(Activity activity) {
        long appId = mAppId;
        return () -> {
            throw new OperationCanceledException("no Xiaomi account sign-in on this phone (app " + appId + ")");
        };
    }
}
