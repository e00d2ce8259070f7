/*
 * Holds one permission request built through chained setters and run by start, which either
 * answers at once, defers to a rationale callback or hands off to a PermissionFragment. Every path
 * ends in deliverResult, which rereads the actual grant state instead of using the system's result
 * arrays.
 */
package zhwy.midelia.com.apppermission;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次权限申请：requestCode(..).permission(..).callback(..).rationale(..).start()
 */
public class PermissionRequest {

    private final Context mContext;
    /**
     * Defaults to 0 and is only passed back to listeners, never to the system.
     */
    private int mRequestCode;
    /**
     * Starts empty, so calling start without permission() finds nothing missing and reports
     * success with an empty list.
     */
    private String[] mPermissions = new String[0];
    private PermissionListener mListener;
    private RationaleListener mRationaleListener;

    PermissionRequest(Context context) {
        mContext = context;
    }

    public PermissionRequest requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public PermissionRequest permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public PermissionRequest callback(PermissionListener listener) {
        mListener = listener;
        return this;
    }

    public PermissionRequest rationale(RationaleListener rationaleListener) {
        mRationaleListener = rationaleListener;
        return this;
    }

    /**
     * 已全部获得时直接回调成功；用户曾拒绝过且设置了 rationale 时先让调用方说明原因；否则弹出系统申请框
     */
    public void start() {
        if (AndPermission.hasPermission(mContext, mPermissions)) {
            deliverResult();
            return;
        }
        // The rationale is offered only when a listener is set and at least one missing permission
        // has been refused before.
        if (mRationaleListener != null && shouldShowRationale()) {
            mRationaleListener.showRequestPermissionRationale(mRequestCode, new Rationale() {
                @Override
                public void resume() {
                    requestFromSystem();
                }

                @Override
                public void cancel() {
                    // Cancel still reports through deliverResult, so the missing permissions
                    // arrive in onFailed.
                    deliverResult();
                }
            });
            return;
        }
        requestFromSystem();
    }

    private boolean shouldShowRationale() {
        // Only an Activity can be asked about a rationale, so other contexts skip it.
        if (!(mContext instanceof Activity)) {
            return false;
        }
        for (String permission : mPermissions) {
            if (!AndPermission.hasPermission(mContext, permission)
                    && ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通过一个不可见的 Fragment 申请，结果回到 deliverResult；没有界面可以弹框时按当前状态回调
     */
    private void requestFromSystem() {
        // Without a FragmentActivity there is no fragment host, so the current state is reported
        // without asking.
        if (!(mContext instanceof FragmentActivity)) {
            deliverResult();
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        fragment.setRequest(this);
        // Committed now so the fragment is attached before requestPermissions runs on it.
        fragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(mPermissions, PermissionFragment.REQUEST_CODE);
    }

    /**
     * 按系统中的实际授权状态回调
     */
    void deliverResult() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // For example, with RECORD_AUDIO granted and CAMERA refused, granted gets RECORD_AUDIO,
        // denied gets CAMERA, and onFailed receives the one-item denied list.
        for (String permission : mPermissions) {
            if (AndPermission.hasPermission(mContext, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        // Without a listener the outcome is dropped.
        if (mListener == null) {
            return;
        }
        if (denied.isEmpty()) {
            mListener.onSucceed(mRequestCode, granted);
        } else {
            mListener.onFailed(mRequestCode, denied);
        }
    }
}
