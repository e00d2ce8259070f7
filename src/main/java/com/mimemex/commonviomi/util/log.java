package com.mimemex.commonviomi.util;

import android.util.Log;

/** The appliance module's debug log. */
public class log {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
