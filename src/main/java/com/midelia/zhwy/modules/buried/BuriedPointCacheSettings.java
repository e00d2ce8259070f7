/*
 * Stores one update id in app preferences under a fixed key made of a prefix, a name and a flavor
 * string. getUpdateId returns the empty string when nothing has been stored yet.
 */
package com.midelia.zhwy.modules.buried;

import com.selrorel.lib.core.PreferencesLoader;

public class BuriedPointCacheSettings extends PreferencesLoader {
    private static final String FLAVOR = "com.selrorel.mingshi";
    private static final String PREFIX = "buried_point_cache_settings_";
    private static final String KEY_UPDATE_ID = PREFIX + "key_update_id" + FLAVOR;

    public static void setUpdateId(String id) {
        getAppPreferences().put(KEY_UPDATE_ID, id);
    }

    public static String getUpdateId() {
        return getAppPreferences().getString(KEY_UPDATE_ID, "");
    }
}
