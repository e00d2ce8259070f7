/*
 * Stores and restores values through a shared AppPreferences instance, which init must create
 * before any other call, since every other static method reads the static field it sets. setObject
 * turns an object into Java-serialized bytes, Base64-encodes them and saves the text under the
 * key, and getObject reads that text back, decodes it and deserializes it. I/O and class-lookup
 * failures are printed and swallowed, so callers see either nothing stored or a null result.
 */
package com.selrorel.lib.core;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import net.grandcentrix.tray.AppPreferences;

/**
 * @ClassName: PreferencesLoader
 * @Description: SP文件读取类,用于读取SP文件内容的基础类
 */
public class PreferencesLoader {

    /**
     * Null until init runs, so calls made before then throw a NullPointerException.
     */
    private static AppPreferences appPreferences;
    public static void init(Context context) {
        appPreferences = new AppPreferences(context);
    }
    public static AppPreferences getAppPreferences(){
        return appPreferences;
    }
    /**
     * 保存Object
     *
     * @param key
     * @param object
     */
    public static void setObject(String key, Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // The object must be serializable; otherwise writeObject throws an IOException, which
            // is caught below, and the key keeps its old value.
            String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            appPreferences.put(key, objectVal);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 取出Object
     *
     * @param key
     * @return
     */
    public static  <T> T getObject(String key, Class<T> pClass) {
        String objectBase64 = appPreferences.getString(key,null);
        // A missing key gives null, the same result as a failed read.
        if (null == objectBase64){
            return null;
        }
        byte[] base64Bytes = Base64.decode(objectBase64, Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);
            // The finally block still closes both streams after this return.
            return (T) ois.readObject();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }finally {
            try {
                bais.close();
                if (ois != null){
                    ois.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
