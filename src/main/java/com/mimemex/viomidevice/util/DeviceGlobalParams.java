/*
 * A process-wide singleton over one private SharedPreferences file that reads and writes a user
 * name, a logo URL, stored OAuth-result JSON and a first-scan flag. init must run before any
 * getter or setter, since it creates the preferences and the one editor they share.
 */
package com.mimemex.viomidevice.util;

import android.content.Context;
import android.content.SharedPreferences;

public class DeviceGlobalParams {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private Context mContext;
    private static DeviceGlobalParams INSTANCE = null;

    public static String SharedPreferencesStr = "Params";

    public static String Key_First_Scan = "Key_First_Scan";
    /**
     * Each Value_ field is the default returned while its key is absent; e.g. isFirstScan gives
     * true until setFirstScan(false) is saved.
     */
    public static boolean Value_First_Scan = true;

    public static String Key_UserName = "Key_UserName";
    public static String Value_UserName = "";

    public static String Key_UserLogoUrl = "Key_UserLogoUrl";
    public static String Value_UserLogoUrl = "";

    public static String Key_XiaomiOAuthResults = "Key_XiaomiOAuthResults";
    public static String Value_XiaomiOAuthResults = "";

    // 记录新连接上的设备的mac地址
    public static String mNewConnectMac = "";


    /**
     * Double-checked creation takes the lock only until the instance exists.
     */
    public static DeviceGlobalParams getInstance() {
        if (INSTANCE== null) {
            synchronized (DeviceGlobalParams.class) {
                if (INSTANCE== null) {
                    INSTANCE= new DeviceGlobalParams();
                }
            }
        }
        return INSTANCE;
    }

    public void init(Context context) {
        this.mContext = context;
        sharedPreferences = mContext.getSharedPreferences(SharedPreferencesStr, Context.MODE_PRIVATE);
        // One editor is reused for every setter, so a pending put is saved by whichever commit
        // runs next.
        editor = sharedPreferences.edit();
    }

    public String getUserName(){
        return sharedPreferences.getString(Key_UserName,Value_UserName);
    }

    public boolean setUserName(String userName){
        editor.putString(Key_UserName,userName);
        // commit writes synchronously and returns whether the save succeeded.
        return editor.commit();
    }

    public String getUserLogoUrl(){
        return sharedPreferences.getString(Key_UserLogoUrl,Value_UserLogoUrl);
    }

    public boolean setUserLogoUrl(String userLogoUrl){
        editor.putString(Key_UserLogoUrl,userLogoUrl);
        return editor.commit();
    }

    public String getXiaomiOAuthResultsJson(){
        return sharedPreferences.getString(Key_XiaomiOAuthResults, Value_XiaomiOAuthResults);
    }

    public boolean setXiaomiOAuthResultsJson(String json){
        editor.putString(Key_XiaomiOAuthResults, json);
        return editor.commit();
    }

    public boolean isFirstScan(){
        return sharedPreferences.getBoolean(Key_First_Scan,Value_First_Scan);
    }

    public boolean setFirstScan(boolean firstScan){
        editor.putBoolean(Key_First_Scan,firstScan);
        return editor.commit();
    }
}
