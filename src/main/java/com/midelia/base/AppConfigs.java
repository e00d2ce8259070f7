/*
 * Lists, in a fixed order, the fully qualified class names of seven module application classes in
 * MODULE_APPS. They are held as plain strings, so this class has no compile-time reference to any
 * module, and the compiler does not check the names; a module class that is renamed or moved must
 * be updated here by hand.
 */
package com.midelia.base;

public class AppConfigs {

    /**
     * 可视对讲
     */
    private static final String VIDEO_CHAT_APP = "com.midelia.videochat.util.VideoChatApp";
    /**
     * 电梯警告
     */
    private static final String ELEVATOR_WARNING_APP = "com.midelia.elevatorwarning.ElevatorWarningApp";
    /**
     * MQTT
     */
    private static final String MQTT_APP = "com.midelia.mqtt.utils.MqttApp";
    /**
     * 播放器
     */
    private static final String PLAYER_APP = "com.midelia.player.utils.PlayerApp";
    /**
     * 回收机
     */
    private static final String HETRECYCLER_APP = "com.midelia.hetrecycler.utils.HetRecyclerApp";
    /**
     * MIMEMEX
     */
    private static final String MIMEMEX_APP = "com.midelia.mimemex.utils.MimemexApp";
    /**
     * 连雅锁
     */
    private static final String LIANYALIB_APP = "com.midelia.lianyalib.utils.LianYaLibApp";

    /**
     * 子工程
     */
    public static final String[] MODULE_APPS = {
            VIDEO_CHAT_APP,
            ELEVATOR_WARNING_APP,
            MQTT_APP,
            PLAYER_APP,
            HETRECYCLER_APP,
            MIMEMEX_APP,
            LIANYALIB_APP
    };

}
