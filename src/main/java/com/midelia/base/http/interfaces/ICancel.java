/*
 * Handle returned for a sent call so a caller can stop it and check that state.
 */
package com.midelia.base.http.interfaces;

public interface ICancel {
    void cancel();

    boolean isCanceled();
}
