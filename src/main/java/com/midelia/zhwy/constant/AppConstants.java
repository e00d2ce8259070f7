package com.midelia.zhwy.constant;

import android.Manifest;

/**
 * 应用常量
 */
public class AppConstants {

    /**
     * 权限分组
     */
    public static final class Permission {
        /**
         * 视频通话所需：摄像头与录音
         */
        public static final String[] CAMERA_AUDIO_PERMISSION = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };
    }
}
