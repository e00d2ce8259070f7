/*
 * Holds permission groups to request together, checks whether the app may show notifications, and
 * opens the system page where the user can change that. The settings page chosen depends on the
 * Android version.
 */
package com.midelia.base.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 权限分组与通知权限
 */
public class PermissionUtils {

    public static final class Group {
        /**
         * Fine and coarse location are requested together as one group.
         */
        public static final String[] LOCATION = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
    }

    /**
     * 用户是否允许本应用显示通知
     */
    public static boolean isNotificationEnabled(Context context) {
        // The compat class answers on every API level, so no version check is needed here.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页(8.0 以下打开应用详情页)
     */
    public static void goSysNotificationSettingsActivity(Context context) {
        Intent intent;
        // The per-app notification settings page exists from Android 8.0; it is named by the
        // package extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            // Before 8.0 there is no notification page, so the app details page is opened, named
            // by a package: URI.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets a non-Activity Context start the settings page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
