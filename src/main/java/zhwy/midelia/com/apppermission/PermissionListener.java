package zhwy.midelia.com.apppermission;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * 权限申请结果；requestCode 为申请时设置的值
 */
public interface PermissionListener {

    /**
     * 申请的权限全部获得
     */
    void onSucceed(int requestCode, @NonNull List<String> grantPermissions);

    /**
     * 至少一个权限被拒绝；deniedPermissions 为被拒绝的权限
     */
    void onFailed(int requestCode, @NonNull List<String> deniedPermissions);
}
