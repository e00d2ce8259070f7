/*
 * Wraps an AndPermission request for the camera and audio permission group and turns its result
 * into a two-method callback. requestPermission stores the caller's callback, then the shared
 * listener reports success or failure to it; on failure it first shows a settings dialog when
 * showSettingDialogWhenReject(true) was called beforehand.
 */
package com.midelia.zhwy.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.midelia.zhwy.constant.AppConstants;

import java.util.List;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;

public class CameraPermissionHelper {

    private final Context mContext;
    /**
     * False until showSettingDialogWhenReject is called, so by default a denial only reaches
     * onFailed.
     */
    private boolean mCanShow;

    public CameraPermissionHelper(Context context) {
        mContext = context;
    }

    public boolean hasCameraPermission() {
        return AndPermission.hasPermission(mContext, AppConstants.Permission.CAMERA_AUDIO_PERMISSION);
    }

    public void requestPermission(RequestCallback requestCallback) {
        // Each call replaces the stored callback, so with overlapping requests only the latest
        // caller hears the result.
        this.mRequestCallback = requestCallback;
        AndPermission.with(mContext)
                .requestCode(101)
                .permission(AppConstants.Permission.CAMERA_AUDIO_PERMISSION)
                .callback(mPermissionListener)
                .start();
    }

    private RequestCallback mRequestCallback;
    public interface RequestCallback{
        void onSuccess();

        void onFailed();
    }


    private PermissionListener mPermissionListener = new PermissionListener() {

        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            if (mRequestCallback != null) {
                mRequestCallback.onSuccess();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限被拒绝时，若允许提示，则引导用户到设置中授权。
            if (mCanShow) {
                // The dialog is opened before the caller's onFailed runs.
                AndPermission.defaultSettingDialog(mContext)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
            if (mRequestCallback != null) {
                mRequestCallback.onFailed();
            }
        }
    };

    public void showSettingDialogWhenReject(boolean canShow) {
        mCanShow = canShow;
    }
}
