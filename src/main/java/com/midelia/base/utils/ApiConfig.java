/*
 * Holds a shared string constant for the open-id key.
 */
package com.midelia.base.utils;

public interface ApiConfig {
    String OPEN_ID = "OPEN_ID";
}
