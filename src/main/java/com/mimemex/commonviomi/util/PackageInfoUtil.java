package com.mimemex.commonviomi.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's own version. */
public class PackageInfoUtil {
    /** The version name, or "" when it can't be read. */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
