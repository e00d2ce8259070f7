package com.lanvirel.common.utils;

import android.util.Log;

/** The SDK's debug log. */
public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
