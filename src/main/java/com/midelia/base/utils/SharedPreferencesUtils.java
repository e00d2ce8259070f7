/*
 * Stores and reads values in one private SharedPreferences file named by FILE_NAME, opened on each
 * call through the application context. save picks a typed put from the runtime class and
 * serializes anything else to JSON, which getObject parses back.
 */
package com.midelia.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.JsonUtils;

/**
 * SharedPreferences 工具类
 */
public class SharedPreferencesUtils {
    //文件及文件路径 ：/data/data/<包名>/shared_prefs/
    private final static String FILE_NAME = "shared_preferences_file";

    /**
     * 存储数据
     *
     * @param key   key
     * @param value 对象类型
     */
    public static void save(String key, Object value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Types other than String, Integer, Long, Float and Boolean, Double included, go through
        // JsonUtils and are stored as strings; commit writes synchronously on the calling thread.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            String json = JsonUtils.toJson(value);
            editor.putString(key, json);
        }
        editor.commit();
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        String value = getSharedPreferences().getString(key, "");
        // Missing or empty entries give null rather than a default instance.
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            return JsonUtils.fromJson(value, clazz);
        }
    }

    public static String getString(String key) {
        return getSharedPreferences().getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return getSharedPreferences().getString(key, defaultValue);
    }

    /**
     * Missing keys give 0, 0f, 0 or false. Reading a key saved as another type makes
     * SharedPreferences throw ClassCastException; for example, save(key, 5) followed by
     * getString(key) throws.
     */
    public static int getInteger(String key) {
        return getSharedPreferences().getInt(key, 0);
    }

    public static float getFloat(String key) {
        return getSharedPreferences().getFloat(key, 0f);
    }

    public static long getLong(String key) {
        return getSharedPreferences().getLong(key, 0);
    }

    public static Boolean getBoolean(String key) {
        return getSharedPreferences().getBoolean(key, false);
    }

    public static Boolean getBoolean(String key, boolean defaultValue) {
        return getSharedPreferences().getBoolean(key, defaultValue);
    }

    private static SharedPreferences getSharedPreferences() {
        return ApplicationUtils.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
