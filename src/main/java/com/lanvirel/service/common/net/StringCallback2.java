package com.lanvirel.service.common.net;

/** The outcome of an HTTP call: the body, or a code and message. */
public interface StringCallback2<T> {
    void onSuccess(T result);

    void onError(int code, String message);
}
