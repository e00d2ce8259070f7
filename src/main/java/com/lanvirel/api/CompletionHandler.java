package com.lanvirel.api;

/** The end of a device-SDK operation. */
public interface CompletionHandler {
    void onSucceed();

    void onFailed(int code, String description);
}
