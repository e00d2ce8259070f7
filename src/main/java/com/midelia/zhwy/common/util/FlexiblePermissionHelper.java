/*
 * Asks for a configurable permission group, location by default, through AndPermission and reports
 * the outcome to a caller-supplied callback. Callers may set the tip text, the permissions and
 * whether a settings dialog appears, and then call requestPermission. On refusal, the shared
 * listener can show a dialog that sends the user to settings before reporting failure. A static
 * check also tells whether GPS or network location is enabled.
 */
package com.midelia.zhwy.common.util;

import android.content.Context;
import android.location.LocationManager;
import android.support.annotation.NonNull;

import com.midelia.base.utils.PermissionUtils;

import java.util.List;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;

/**
 * 柔性申请权限，权限被拒绝后，显示提示框，去设置。
 *
 */
public class FlexiblePermissionHelper {
    private String noPermissionTip = "我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！";
    private String[] needPermissionStr = PermissionUtils.Group.LOCATION;
    private final Context mContext;
    /**
     * Only the latest callback is kept; a second request made before the first answers sends both
     * results to the newer callback.
     */
    private RequestCallback mRequestCallback;
    /**
     * Defaults to false, so no settings dialog appears unless showSettingDialogWhenReject(true)
     * was called.
     */
    private boolean mCanShow;

    public FlexiblePermissionHelper(Context context) {
        this.mContext = context;
    }

    public void setNoPermissionTip(String noPermissionTip) {
        this.noPermissionTip = noPermissionTip;
    }

    public String getNoPermissionTip() {
        return noPermissionTip;
    }

    public String[] getNeedPermissionStr() {
        return needPermissionStr;
    }

    public void setNeedPermissionStr(String[] needPermissionStr) {
        this.needPermissionStr = needPermissionStr;
    }

    /**
     * Checks the current permission list without prompting the user.
     */
    public boolean hasPermission() {
        return AndPermission.hasPermission(mContext, getNeedPermissionStr());
    }

    public void requestPermission(RequestCallback requestCallback) {
        this.mRequestCallback = requestCallback;
        // The request code is fixed at 101; the listener below ignores it, so every result is
        // treated the same.
        AndPermission.with(mContext)
                .requestCode(101)
                .permission(getNeedPermissionStr())
                .callback(mPermissionListener)
                .start();
    }

    /**
     * Reads mRequestCallback when the result arrives, not when the request is made, so it uses
     * whatever callback is set at that moment.
     */
    private PermissionListener mPermissionListener = new PermissionListener() {

        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if (null != mRequestCallback) {
                mRequestCallback.onSuccess();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            // The dialog is shown before onFailed is called, so the callback runs while the dialog
            // is already up.
            if (mCanShow) {
                AndPermission.defaultSettingDialog(mContext)
                        .setTitle("权限申请失败")
                        .setMessage(getNoPermissionTip())
                        .setPositiveButton("好，去设置")
                        .show();
            }

            if (null != mRequestCallback) {
                mRequestCallback.onFailed();
            }

        }
    };

    public interface RequestCallback {
        void onSuccess();

        void onFailed();
    }

    public void showSettingDialogWhenReject(boolean mCanShow) {
        this.mCanShow = mCanShow;
    }

    public static final boolean isOPen(final Context context){
        boolean isOpen = false;
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // GPS定位
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 网络定位
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Either provider is enough: for example, GPS off and network on gives true.
        if (gps || network) {
            isOpen = true;
        }
        return isOpen;
    }
}
