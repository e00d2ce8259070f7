/*
 * Static helpers that read and write single keys of one private preferences file.
 */
package zhwy.midelia.com.lianyalib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 连雅账号、套餐和 Wi-Fi 信息的本地存储（与主工程的 SpUtils 同一个文件 tv_hotel）
 */
public class SpUtils {
    private static final String NAME = "tv_hotel";

    private static SharedPreferences sp(Context context) {
        // Fetched on every call; the platform keeps one SharedPreferences object per file name, so
        // all helpers share the same in-memory values.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return sp(context).getBoolean(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // Passing a null value removes the key instead of storing a string.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }
}
