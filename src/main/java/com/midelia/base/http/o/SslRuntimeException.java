/*
 * An unchecked exception carrying a message, which the shared HTTP interceptor treats like an
 * SSLException.
 */
package com.midelia.base.http.o;

public class SslRuntimeException extends RuntimeException {

    public SslRuntimeException(String msg) {
        super(msg);
    }
}
