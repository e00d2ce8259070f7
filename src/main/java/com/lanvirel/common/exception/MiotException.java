package com.lanvirel.common.exception;

/** A device-SDK call that cannot start, e.g. without a signed-in account. */
public class MiotException extends Exception {
    public MiotException(String message) {
        super(message);
    }
}
