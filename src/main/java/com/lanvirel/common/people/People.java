package com.lanvirel.common.people;

/**
 * A signed-in vendor account (or a device owner named by the cloud). An account signed in through
 * OAuth carries its access token and MAC key; the requests of CloudApi then go the OAuth way.
 */
public class People {
    private final String mUserId;
    private final String mUserName;
    private final String mAccessToken;
    private final String mExpiresIn;
    private final String mMacKey;
    private final String mMacAlgorithm;

    public People(String userId, String userName, String accessToken, String expiresIn, String macKey, String macAlgorithm) {
        mUserId = userId;
        mUserName = userName;
        mAccessToken = accessToken;
        mExpiresIn = expiresIn;
        mMacKey = macKey;
        mMacAlgorithm = macAlgorithm;
    }

    /** An account known by id and name only, e.g. the owner of a shared device. */
    public People(String userId, String userName) {
        this(userId, userName, null, null, null, null);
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

    public String getExpiresIn() {
        return mExpiresIn;
    }

    public String getMacKey() {
        return mMacKey;
    }

    public String getMacAlgorithm() {
        return mMacAlgorithm;
    }
}
