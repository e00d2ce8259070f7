/*
 * Groups of dangerous permission names; MICROPHONE holds only the audio recording permission.
 */
package zhwy.midelia.com.apppermission;

import android.Manifest;

/**
 * 按功能分组的危险权限
 */
public final class Permission {

    public static final String[] MICROPHONE = new String[]{Manifest.permission.RECORD_AUDIO};

    private Permission() {
    }
}
