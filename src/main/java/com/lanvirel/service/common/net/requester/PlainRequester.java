package com.lanvirel.service.common.net.requester;

import com.lanvirel.service.common.net.RequestClient;
import com.squareup.okhttp.FormEncodingBuilder;

/** Requests of an account without an OAuth token: they name the account by its user id. */
public class PlainRequester extends RequestClient {
    private static PlainRequester sInstance;

    public static synchronized PlainRequester getInstance() {
        if (sInstance == null) {
            sInstance = new PlainRequester();
        }
        return sInstance;
    }

    @Override
    protected void addCredentials(FormEncodingBuilder form) {
        form.add("userId", mPeople.getUserId());
    }
}
