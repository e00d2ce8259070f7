/*
 * Static entry point for runtime permissions: hasPermission checks grants, with returns a
 * PermissionRequest that start runs, and the dialog factories build the rationale and settings
 * dialogs. The private constructor stops anyone from creating an instance.
 */
package zhwy.midelia.com.apppermission;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 运行时权限：检查、申请(with(context)...start())、说明原因的对话框和去设置页的对话框
 */
public class AndPermission {

    /**
     * defaultSettingDialog(context) 打开设置页时使用的 requestCode
     */
    public static final int DEFAULT_SETTING_REQUEST_CODE = 0;

    private AndPermission() {
    }

    /**
     * True only when every listed permission is granted, so an empty list gives true.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 被拒绝的权限中是否有用户选了"不再询问"的(系统不会再弹出申请框)
     */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        // A rationale check needs an Activity, so other contexts always report false.
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : deniedPermissions) {
            // Counts a permission that is still not granted and for which the system reports that
            // no rationale should be shown.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    public static RationaleDialog rationaleDialog(Context context, Rationale rationale) {
        return new RationaleDialog(context, rationale);
    }

    public static SettingDialog defaultSettingDialog(Context context) {
        return new SettingDialog(context, DEFAULT_SETTING_REQUEST_CODE);
    }

    /**
     * Lets the caller choose the code that onActivityResult receives when the dialog is opened
     * from an Activity.
     */
    public static SettingDialog defaultSettingDialog(Context context, int requestCode) {
        return new SettingDialog(context, requestCode);
    }
}
