/*
 * Image picker for the web-API flow that adds camera permission handling and result routing to the
 * parent selector. start puts the picker options in the intent and launches it with request code
 * 68. onCreate requests the camera permission at once. startCamera checks the grant again, so the
 * camera opens only when the permission is held and otherwise a new request starts. Picked paths
 * go back to the caller with the function name from start, and crop requests go to
 * WebApiImageScropActivity.
 */
package com.midelia.zhwy.modules.webapi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;

import com.midelia.base.utils.StatusBarUtils;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;
import zhwy.midelia.com.apppermission.Rationale;
import zhwy.midelia.com.apppermission.RationaleListener;

public class WebApiImageSelectorActivity extends ImageSelectorActivity {

    public static final int REQUEST_WEB_IMAGE = 68;
    /**
     * Intent key under which the caller's function name travels in and comes back out in the
     * result.
     */
    public static final String EXTRA_FUNCTION_NAME = "FunctionName";
    public static final String EVENT_FLAG = "event";
    public static void start(Activity activity, String functionName, int maxSelect, int mode, boolean isShow, boolean enablePreview, boolean enableCrop, int imgWidth, int imgHeiht) {
        LogUtils.e(TAG, "Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT);
        // On API 18 and later, a VM policy from a new builder is installed, replacing any VM
        // policy set earlier in the process.
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        Intent intent = new Intent(activity, WebApiImageSelectorActivity.class);
        // 最大图片选择数量
        intent.putExtra("MaxSelectNum", maxSelect);
        // 设置模式
        intent.putExtra("SelectMode", mode);
        // 是否显示拍摄图片
        intent.putExtra("ShowCamera", isShow);
        // 是否支持预览图片
        intent.putExtra("EnablePreview", enablePreview);
        // 是否裁剪图片
        intent.putExtra("EnableCrop", enableCrop);
        intent.putExtra(WebApiImageSelectorActivity.EXTRA_FUNCTION_NAME, functionName);
        //裁剪框的宽高
        intent.putExtra("imgWidth", imgWidth);
        intent.putExtra("imgHeight", imgHeiht);
        activity.startActivityForResult(intent, REQUEST_WEB_IMAGE);
    }

    private static final String TAG = "WebApiImageSelectorActivity";

    private String functionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadStatusBarTheme();
        checkCameraPermission();
        // Stored here because onResult runs later and needs it for the result intent.
        functionName = getIntent().getStringExtra(EXTRA_FUNCTION_NAME);
        try {
            getToolBar().setTitleTextColor(getResources().getColor(R.color.title_text_color));
            getToolBar().setNavigationIcon(R.drawable.back_title_bar_arrow_back_common);
        } catch (NullPointerException e) {
            LogUtils.e(e);
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    //加载状态栏主题
    public void loadStatusBarTheme() {
        String oemcode = ApplicationUtils.getString(R.string.app_oemcode);
        switch(oemcode){
            case "gswl":
                StatusBarUtils.setAppTranslucentStatusBar(this);
                break;
        }
    }

    private static final int REQUEST_CODE_PERMISSION_SINGLE = 100;
    private static final int REQUEST_CODE_PERMISSION_MULTI = 101;
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * The only permission checked in every grant test in this class.
     */
    private String[] PERMISSIONS_GROUP = {Manifest.permission.CAMERA};

    /**
     * Shared by every request that checkCameraPermission starts; both callbacks check the live
     * grant state instead of trusting the lists they receive.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // Successfully.

            if (AndPermission.hasPermission(WebApiImageSelectorActivity.this, PERMISSIONS_GROUP)) {
                WebApiImageSelectorActivity.this.onPermisionStep();
            }
        }

        // A denial callback can still arrive while the camera permission is granted, and that case
        // is treated like success. When the user has permanently denied it, a settings dialog
        // opens under request code 300.
        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // Failure.
            if (AndPermission.hasPermission(WebApiImageSelectorActivity.this, PERMISSIONS_GROUP)) {
                WebApiImageSelectorActivity.this.onPermisionStep();
            } else {
                // Showing settings dialog.
                if (AndPermission.hasAlwaysDeniedPermission(WebApiImageSelectorActivity.this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(WebApiImageSelectorActivity.this, REQUEST_CODE_SETTING).show();
                }
            }
        }
    };

    /**
     * Requests the camera permission under request code 101. When an earlier request was denied,
     * the rationale dialog is shown first and lets the user go on or cancel.
     */
    private void checkCameraPermission() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .permission(PERMISSIONS_GROUP)
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，打开权限弹框。
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // 这里使用对话框展示一个说明，如果用户同意，那么请求权限，如果用户不同意，取消请求。
                        AndPermission.rationaleDialog(WebApiImageSelectorActivity.this, rationale).show();
                    }
                })
                .start();
    }

    /**
     * Guards the parent's camera launch: without the grant it starts a new request instead of
     * opening the camera.
     */
    @Override
    public void startCamera() {
        if (AndPermission.hasPermission(this, PERMISSIONS_GROUP)) {
            super.startCamera();
        } else {
            checkCameraPermission();
        }
    }

    /**
     * Returns the chosen paths under outputList with RESULT_OK, together with the function name,
     * so the caller handling request code 68 knows which web function asked.
     */
    @Override
    public void onResult(ArrayList<String> pathList) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("outputList", pathList);
        intent.putExtra(EXTRA_FUNCTION_NAME, functionName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onPermisionStep() {

    }

    /**
     * Cropping goes to the web-API crop screen, whose result comes back to this activity under
     * request code 69.
     */
    @Override
    public void startCrop(String path, int imgWidth, int imgHeight) {
        WebApiImageScropActivity.startCrop(this, path, imgWidth, imgHeight);
    }
}
