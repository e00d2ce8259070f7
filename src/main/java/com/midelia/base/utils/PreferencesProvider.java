/*
 * Wraps PreferencesLoader and its app preferences for reads and writes by key. User info is
 * written to both SharedPreferencesUtils and PreferencesLoader under SettingsConfig.KEY_USER_INFO,
 * but is read back only from PreferencesLoader. Object reads go through getObject, which
 * substitutes a newly constructed instance when nothing is stored.
 */
package com.midelia.base.utils;

import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.RoomLabelVo;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;

import java.util.List;

/**
 * @Description: 配置
 */
public class PreferencesProvider {
    private static final String TAG = "PreferencesProvider";

    /**
     * 写入配置
     *
     * @param key
     * @param value
     */
    public static void setObject(String key, Object value) {
        PreferencesLoader.setObject(key, value);
    }

    /**
     * 存储用户信息
     *
     * @param loginUserExtVo
     */
    public static void setUserInfo(LoginUserExtVo loginUserExtVo) {
        LogUtils.e(TAG, "setUserInfo");
        // Both stores receive the same object under the same key; getUserInfo below reads only the
        // PreferencesLoader copy.
        SharedPreferencesUtils.save(SettingsConfig.KEY_USER_INFO, loginUserExtVo);
        // 同时保存到PreferencesLoader
        PreferencesLoader.setObject(SettingsConfig.KEY_USER_INFO, loginUserExtVo);
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public static LoginUserExtVo getUserInfo() {
        LoginUserExtVo loginUserExtVo = getObject(SettingsConfig.KEY_USER_INFO, LoginUserExtVo.class);
        // Reached only when nothing is stored and the no-argument construction in getObject also
        // failed, so callers never receive null.
        if (loginUserExtVo == null) {
            return new LoginUserExtVo();
        }
        return loginUserExtVo;
    }

    /**
     * 获得配置
     *
     * @param key
     * @param clazz
     * @param <T>
     * @return
     */
    private static <T> T getObject(String key, Class<T> clazz) {
        Object object = PreferencesLoader.getObject(key, clazz);
        if (object == null) {
            // Needs an accessible no-argument constructor; if construction fails, the exception is
            // logged and null is returned.
            try {
                return clazz.newInstance();
            } catch (InstantiationException e) {
                LogUtils.e(e);
            } catch (IllegalAccessException e) {
                LogUtils.e(e);
            }
        }
        return (T) object;
    }

    /**
     * 移除配置
     *
     * @param key
     */
    public static void remove(String key) {
        PreferencesLoader.getAppPreferences().remove(key);
    }

    public static String getCacheStr(String key, String defaultValue) {
        return PreferencesLoader.getAppPreferences().getString(key, defaultValue);
    }

    public static void setCacheStr(String key, String value) {
        PreferencesLoader.getAppPreferences().put(key, value);
    }

    public static List<RoomLabelVo> getListFamilyDevicesAndCmd(String key) {
        // List is an interface, so when nothing is stored newInstance throws
        // InstantiationException and this returns null; the cast does not check the element type.
        return getObject(key, List.class);
    }

    public static String getCurrentFamilyIds(String key, String defaultValue) {
        return PreferencesLoader.getAppPreferences().getString(key, defaultValue);
    }

    public static void setCurrentFamilyIds(String key, String value) {
        PreferencesLoader.getAppPreferences().put(key, value);
    }
    public static void setUpdateCurrentFamilyIds(String key, boolean value) {
        PreferencesLoader.getAppPreferences().put(key, value);
    }

    public static boolean isUpdateCurrentFamilyIds(String key) {

        return PreferencesLoader.getAppPreferences().getBoolean(key,false);
    }
}
