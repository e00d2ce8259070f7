/*
 * Collects the route path strings used to open screens across modules, grouped under the nested
 * Activity interface. As interface fields they are implicitly public static final constants, so
 * they can be used wherever compile-time constants are required.
 */
package com.midelia.componentbase.config;

/**
 * 统一管理所有跳转的路由
 **/
public interface RoutePathConfig {
    /**
     * Each path has the form /module_name/activity/screen_name, and its first segment names the
     * module that owns the screen. Constant names spell out the module and screen segments in
     * upper case, though not always letter for letter: the video chat call route ends in
     * video_chat.
     */
    interface Activity {

        /**
         * module => elevator_warning
         * 梯控页面
         */
        String MODULE_ELEVATOR_WARNING_ACTIVITY_ELEVATOR_WARNING = "/module_elevator_warning/activity/elevator_warning";

        /**
         * module => elevator_warning
         * 梯控 => 视频
         */
        String MODULE_ELEVATOR_WARNING_ACTIVITY_ELEVATOR_CAMERA = "/module_elevator_warning/activity/elevator_camera";

        /**
         * module => player
         * 首页视频
         */
        String MODULE_PLAYER_ACTIVITY_NOT_TOUCH_LOOPING_VIDEO_PLAYER = "/module_player/activity/not_touch_looping_video_player";

        /**
         * module => elevator_warning
         * 全区弹窗页面
         */
        String MODULE_ELEVATOR_WARNING_ACTIVITY_ELEVATOR_WARNING_POPUP = "/module_elevator_warning/activity/elevator_warning_popup";

        /**
         * module => hetrecycler
         * 晾衣机
         */
        String MODULE_HETRECYCLER_ACTIVITY_CLIFE_HOME = "/module_hetrecycler/activity/clife_home";
        String MODULE_HETRECYCLER_ACTIVITY_CLIFE_DEVICE_DETAILS = "/module_hetrecycler/activity/clife_device_details";

        /**
         * module => mimemex
         * 危糖智能马桶
         */
        String MODULE_MIMEMEX_ACTIVITY_MIMEMEX = "/module_mimemex/activity/mimemex";

        /**
         * These three routes share the module_lianyalib prefix, so they all lead to screens of one
         * module.
         */
        String MODULE_LIANYALIB_ACTIVITY_MOVIES = "/module_lianyalib/activity/movies";

        String MODULE_LIANYALIB_ACTIVITY_TVLIVE = "/module_lianyalib/activity/tv_live";

        String MODULE_LIANYALIB_ACTIVITY_CONNECTWIFI = "/module_lianyalib/activity/connect_wifi";

        /*------------------------------各个模的视频睿视相关的路由地址------------------------------*/

        /**
         * module => video_chat
         * 视频睿视是可视对讲来电
         */
        String MODULE_VIDEO_CHAT_ACTIVITY_VIDEO_CHAT_CALL = "/module_video_chat/activity/video_chat";
    }
}
