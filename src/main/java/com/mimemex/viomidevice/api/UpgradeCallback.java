package com.mimemex.viomidevice.api;

/** A running firmware upgrade: done, failed, or its progress in percent. */
public interface UpgradeCallback {
    void onSuccess(Object result);

    void onFail(int errorCode, String msg);

    void onProgress(int progress);
}
