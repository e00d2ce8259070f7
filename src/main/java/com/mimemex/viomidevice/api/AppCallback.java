package com.mimemex.viomidevice.api;

/** The outcome of an appliance operation. */
public interface AppCallback<T> {
    void onSuccess(T result);

    void onFail(int errorCode, String msg);
}
