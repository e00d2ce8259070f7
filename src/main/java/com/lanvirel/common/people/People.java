package com.lanvirel.common.people;

/**
 * A signed-in vendor account (or a device owner named by the cloud). An account signed in through
 * OAuth carries its access token; the requests of CloudApi then go the OAuth way.
 */
public class People {
    private final String mUserId;
    private final String mUserName;
    private final String mAccessToken;

    public People(String userId, String userName, String accessToken) {
        mUserId = userId;
        mUserName = userName;
        mAccessToken = accessToken;
    }

    /** An account known by id and name only, e.g. the owner of a shared device. */
    public People(String userId, String userName) {
        this(userId, userName, null);
    }

    public boolean isOauth() {
        return mAccessToken != null;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getAccessToken() {
        return mAccessToken;
    }
}
