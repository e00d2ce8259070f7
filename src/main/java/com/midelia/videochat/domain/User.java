package com.midelia.videochat.domain;

/**
 * 视频通话的登录用户：通话账号及应用的 appKey/appToken
 */
public class User {
    private String userId;
    private String userName;
    private String appKey;
    private String appToken;

    public User(String userId) {
        this.userId = userId;
        this.userName = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }
}
