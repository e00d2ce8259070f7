/*
 * Holds the PermissionRequest it was added for and hands the result back to it once.
 */
package zhwy.midelia.com.apppermission;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

/**
 * 不可见的 Fragment：代宿主 Activity 弹出系统申请框并接收结果，收到后移除自己
 */
public class PermissionFragment extends Fragment {

    static final String TAG = "zhwy.apppermission";
    /**
     * Fixed because each fragment carries a single request; the caller's own code stays in
     * PermissionRequest.
     */
    static final int REQUEST_CODE = 1;

    private PermissionRequest mRequest;

    void setRequest(PermissionRequest request) {
        mRequest = request;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (requestCode == REQUEST_CODE && mRequest != null) {
            // Cleared before delivering, so a repeated result callback cannot deliver twice.
            PermissionRequest request = mRequest;
            mRequest = null;
            request.deliverResult();
        }
    }
}
