// Stand-in for the EZVIZ open SDK's exception.BaseException, which no registry serves: an SDK
// failure with its error code.
package com.videogo.exception;

public class BaseException extends Exception {

    private final int mErrorCode;

    public BaseException(String message, int errorCode) {
        super(message);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
