package com.mimemex.commonviomi.util;

/** MAC address helpers. */
public class UMTool {
    /** "28:6C:07:AA:BB:CC" gives "286C07AABBCC"; null gives "". */
    public static String macDelectDiv(String mac) {
        return mac == null ? "" : mac.replace(":", "").replace("-", "");
    }
}
