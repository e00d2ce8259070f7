/*
 * Collects the string keys under which settings are saved, shared by the preference helpers;
 * PreferencesProvider uses KEY_USER_INFO for both of its stores, so every reader and writer of a
 * setting must use the same constant.
 */
package com.midelia.base.utils;

/**
 * Interface fields are implicitly public static final constants; changing a value makes entries
 * already saved under the old string unreachable.
 */
public interface SettingsConfig {

    /**
     * 首次使用用户协议弹窗
     */
    String KEY_FIRST_USER_AGREEMENT_DIALOG = "key_first_user_agreement_dialog";
    /**
     * Alarm弹框展示
     */
    String KEY_DISPLAY_ALARM_DIALOG = "key_display_alarm_dialog";
    /**
     * 音量
     */
    String KEY_SOUND = "key_sound";
    /**
     * 天气
     */
    String KEY_LOCATION = "key_location";
    String KEY_CITY_JSON = "key_city_json";

    /**
     * 语音唤醒
     */
    String KEY_SPEECH_WAKE_UP = "key_speech_wake_up";
    /**
     * 动作唤醒
     */
    String KEY_WAVE = "key_wave";
    /**
     * 启动页下一步操作
     */
    String KEY_LAUNCHER_NEXT = "key_launcher_next";
    /**
     * 是否查看引导页
     */
    String KEY_SHOW_GUIDE = "key_show_guide";
    /**
     * 退出状态
     */
    String KEY_LOGOUT = "key_logout";
    /**
     * 用户信息
     */
    String KEY_USER_INFO = "USER_INFO";
    /**
     * 视频通话-通知信息
     * 来电时保存
     */
    String KEY_VIDEO_CHAT_USER = "KEY_VIDEO_CHAT_USER";

    /**
     * 视频通话通知经理号机
     */
    String KEY_VIDEO_CHAT_MANAGER_MOBILE = "key_video_chat_manager_mobile";

    /**
     * 通话状态
     */
    String KEY_LOCKWINDOWS = "key_lockwindows";

    /**
     * 屏保开启状态
     */
    String KEY_IS_LOCK_SREEN_OPEN = "key_is_lock_sreen_open";
}
