package com.midelia.base.http.interfaces;

/**
 * The general callback .
 *
 * @param <T> The type you want.
 */
public interface ISingleTypeCallback<T> {

    void onSuccess(T data);

    /**
     * Failure carries only a message string, not an exception object.
     */
    void onFail(String msg);
}
