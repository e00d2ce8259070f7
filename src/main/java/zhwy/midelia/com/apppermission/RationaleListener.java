/*
 * Called from PermissionRequest.start; the request goes on only through the given Rationale.
 */
package zhwy.midelia.com.apppermission;

/**
 * 需要向用户说明申请原因时回调
 */
public interface RationaleListener {

    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
