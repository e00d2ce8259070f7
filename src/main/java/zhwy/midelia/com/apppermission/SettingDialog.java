/*
 * Builds a non-cancelable AlertDialog with default Chinese texts that the chained setters can
 * replace. The positive button always opens the app's details page in the system settings, and the
 * negative button only closes the dialog unless it is given a listener.
 */
package zhwy.midelia.com.apppermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被拒绝后引导用户去本应用的系统设置页授权；从 Activity 打开时，返回后在 onActivityResult 收到 requestCode
 */
public class SettingDialog {

    private final Context mContext;
    private final int mRequestCode;
    private final AlertDialog.Builder mBuilder;

    SettingDialog(Context context, int requestCode) {
        mContext = context;
        mRequestCode = requestCode;
        mBuilder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("权限申请失败")
                .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                .setNegativeButton("取消", null);
        // Goes through setPositiveButton so that the default text and any custom text share the
        // same settings action.
        setPositiveButton("好，去设置");
    }

    public SettingDialog setTitle(String title) {
        mBuilder.setTitle(title);
        return this;
    }

    public SettingDialog setMessage(String message) {
        mBuilder.setMessage(message);
        return this;
    }

    public SettingDialog setPositiveButton(String text) {
        mBuilder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openSetting();
            }
        });
        return this;
    }

    /**
     * A null listener just lets the button dismiss the dialog.
     */
    public SettingDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        mBuilder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog show() {
        return mBuilder.show();
    }

    private void openSetting() {
        // Targets this package's own details screen through a package: URI.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", mContext.getPackageName(), null));
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, mRequestCode);
        } else {
            // A non-Activity context needs a new task to start an activity, and no result comes
            // back on this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
}
