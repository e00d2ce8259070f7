/*
 * Keeps two JSON strings, one for activity actions and one for shopping goods, in
 * PreferencesLoader under fixed keys, with a save and a get method for each.
 */
package com.midelia.zhwy.modules.speech.handler;

import com.selrorel.lib.core.PreferencesLoader;

/**
 * @desc 离线缓存设置类
 */

public class SpeechOffLineCacheSettings {
    private static final String FLAVOR = "com.selrorel.mingshi";
    /**
     * Each key is its base name plus "_" and FLAVOR; changing either part points the getters at a
     * different entry, leaving values saved earlier unread.
     */
    private static final String KEY_ACTIVITY_ACTION_SPEECH = "key_activity_action_speech" + "_" + FLAVOR;
    private static final String KEY_SHOPPING_ACTION_SPEECH = "key_shopping_action_speech" + "_" + FLAVOR;

    public static void saveActivityActionSpeech(String json) {
        PreferencesLoader.setObject(KEY_ACTIVITY_ACTION_SPEECH, json);
    }

    public static String getActivityActionSpeech() {

        return PreferencesLoader.getObject(KEY_ACTIVITY_ACTION_SPEECH, String.class);
    }
    public static void saveShoppingActionSpeech(String json) {
        PreferencesLoader.setObject(KEY_SHOPPING_ACTION_SPEECH, json);
    }

    public static String getShoppingActionSpeech() {

        // Read as String.class to match what saveShoppingActionSpeech stores;
        // SpeechControlShopping treats a null or empty result as no cache.
        return PreferencesLoader.getObject(KEY_SHOPPING_ACTION_SPEECH, String.class);
    }


}
