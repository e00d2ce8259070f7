/*
 * Holds one key string constant, OPEN_ID, whose value equals its own name.
 */
package com.midelia.base.http.o;

public interface ApiConfing {
    String OPEN_ID = "OPEN_ID";
}
