package com.mimemex.viomidevice.api;

/** The steps of the vendor-account sign-in: token obtained, profile saved, or failure. */
public interface LoginCallback {
    void onLoginSuccess();

    void onGetPeopleSuccess(Object people);

    void onFail(int errorCode, String msg);
}
