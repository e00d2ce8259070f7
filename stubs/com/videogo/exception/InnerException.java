// Stand-in for the EZVIZ open SDK's exception.InnerException, which no registry serves.
package com.videogo.exception;

public class InnerException extends BaseException {

    public InnerException(String message, int errorCode) {
        super(message, errorCode);
    }
}
