package com.midelia.zhwy.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Local date and time texts for file names and records.
 */
public class TimeUtils {

    /** The date and time now, e.g. 20261217-093005, for file names. */
    public static String getNowDateTime() {
        return new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date());
    }

    /** Today, e.g. 2026-12-17, for folder names. */
    public static String getNowDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** The given epoch milliseconds as yyyy-MM-dd HH:mm:ss. */
    public static String longToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }
}
