/*
 * Static SharedPreferences helpers over two separate stores. The private file "tv_hotel" serves
 * the typed put/get pairs and clern. The app's default preferences serve putSharedPreferences and
 * getSharedPreferences, which pick the typed call from the value's runtime class name. A key
 * written in one store cannot be read through the other. Writes to "tv_hotel" use apply, while
 * clern and putSharedPreferences use commit.
 */
package com.midelia.zhwy.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 用于SharedPreferences数据的读写存储操作
 */
public class SpUtils {
    public static void putBoolean(Context mContext, String key, boolean value){
        // All tv_hotel helpers share this one file. apply writes to disk in the background.
        SharedPreferences sp = mContext.getSharedPreferences("tv_hotel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putBoolean(key,value);
        editor.apply();
    }
    /**
     * Returns defaultValue when the key is absent. If the key holds another type, e.g. a String
     * written by putString, SharedPreferences throws ClassCastException.
     */
    public static boolean getBoolean(Context mContext, String key, boolean defaultValue){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("tv_hotel", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static void putString(Context mContext, String key, String value){
        SharedPreferences sp = mContext.getSharedPreferences("tv_hotel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString(key,value);
        editor.apply();
    }
    public static String getString(Context mContext, String key, String defaultValue){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("tv_hotel", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }

    public static void putInt(Context mContext, String key, int value){
        SharedPreferences sp = mContext.getSharedPreferences("tv_hotel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putInt(key,value);
        editor.apply();
    }
    public static int getInt(Context mContext, String key, int defaultValue){
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("tv_hotel", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * Removes every key in "tv_hotel" only, leaving the default preferences untouched. commit
     * writes synchronously before returning.
     */
    public static void clern(Context mContext){
        SharedPreferences sp = mContext.getSharedPreferences("tv_hotel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.clear();
        editor.commit();
    }

    public static void putSharedPreferences(Context context, String key, Object value) {
        // For example, 5 autoboxes to Integer and takes the putInt branch, while 5.0f is a Float
        // and takes putFloat.
        String type = value.getClass().getSimpleName();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();

        // Only Integer, Boolean, String, Float and Long are stored. Any other type commits no
        // change, and a null value throws NullPointerException.
        if("Integer".equals(type)) {
            edit.putInt(key, (Integer) value);
        }else if("Boolean".equals(type)) {
            edit.putBoolean(key, (Boolean)value);
        }else if("String".equals(type)) {
            edit.putString(key, (String)value);
        }else if("Float".equals(type)) {
            edit.putFloat(key, (Float)value);
        }else if("Long".equals(type)) {
            edit.putLong(key, (Long)value);
        }

        // commit blocks until the write reaches disk, and its boolean result is discarded.
        edit.commit();
    }

    /**
     * The default decides both the typed getter and the return type: pass 0 to read an int, 0L to
     * read a long. The result comes back boxed, so callers cast it, e.g. to Integer. Any other
     * default type returns null, and a null default throws NullPointerException. A default whose
     * type differs from the stored value makes SharedPreferences throw ClassCastException.
     */
    public static Object getSharedPreferences(Context context, String key, Object defaultObj) {
        String type = defaultObj.getClass().getSimpleName();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        if("Integer".equals(type)) {
            return sp.getInt(key, (Integer)defaultObj);
        }else if("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean)defaultObj);
        }else if("String".equals(type)) {
            return sp.getString(key, (String)defaultObj);
        }else if("Float".equals(type)) {
            return sp.getFloat(key, (Float)defaultObj);
        }else if("Long".equals(type)) {
            return sp.getLong(key, (Long)defaultObj);
        }
        return null;
    }
}
