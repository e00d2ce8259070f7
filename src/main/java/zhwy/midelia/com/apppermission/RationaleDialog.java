/*
 * Wraps a prepared AlertDialog.Builder whose two buttons forward to the given Rationale: the
 * positive button calls resume and the negative button calls cancel.
 */
package zhwy.midelia.com.apppermission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 向用户说明申请原因：同意则继续申请，拒绝则放弃
 */
public class RationaleDialog {

    private final AlertDialog.Builder mBuilder;

    /**
     * Package-private, so callers get it from AndPermission.rationaleDialog; setCancelable(false)
     * means the back key and taps outside cannot close it without an answer.
     */
    RationaleDialog(Context context, final Rationale rationale) {
        mBuilder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("友好提醒")
                .setMessage("您已拒绝过我们申请的权限，没有这些权限功能将无法正常使用，请允许！")
                .setPositiveButton("好，给你", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.resume();
                    }
                })
                .setNegativeButton("我拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.cancel();
                    }
                });
    }

    /**
     * Each call builds and shows a new dialog from the same builder.
     */
    public AlertDialog show() {
        return mBuilder.show();
    }
}
