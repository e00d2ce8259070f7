package com.lanvirel.service.common.net.requester;

import com.lanvirel.service.common.net.RequestClient;
import com.squareup.okhttp.FormEncodingBuilder;

/**
 * Requests of an account signed in through OAuth: they carry the app id (setting
 * {@link #KEY_APP_ID}, empty by default) and the account's access token.
 */
public class OAuthRequester extends RequestClient {
    /** System property holding the vendor app id the OAuth requests name. */
    public static final String KEY_APP_ID = "mimemex.app.id";

    private static OAuthRequester sInstance;

    public static synchronized OAuthRequester getInstance() {
        if (sInstance == null) {
            sInstance = new OAuthRequester();
        }
        return sInstance;
    }

    @Override
    protected void addCredentials(FormEncodingBuilder form) {
        form.add("clientId", System.getProperty(KEY_APP_ID, ""));
        form.add("accessToken", mPeople.getAccessToken());
    }
}
