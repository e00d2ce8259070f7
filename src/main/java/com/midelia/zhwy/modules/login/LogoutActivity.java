/*
 * Shows a blocking notice and then signs the user out. A caller starts this screen through enter
 * with a message. onCreate shows that message in a dialog that cannot be dismissed any other way.
 * Its only button calls resetToLogin, which clears the stored session and opens the flavor's login
 * screen with the old credentials prefilled.
 */
package com.midelia.zhwy.modules.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.igexin.sdk.PushManager;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.login.finger.LoginActivity;
import com.midelia.zhwy.modules.login.gs.GsLoginActivity;
import com.midelia.zhwy.util.PreferencesProvider;

public class LogoutActivity extends AbstractBaseActivity {

    /**
     * The NEW_TASK flag lets this be called from a non-activity context, such as a service or the
     * application.
     */
    public static void enter(Context context, String msg) {
        Intent intent = new Intent(context, LogoutActivity.class);
        intent.putExtra("msg", msg);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String msg = getIntent().getStringExtra("msg");
        // setCancelable(false) means back or outside taps cannot close the dialog, so the only way
        // out is the button that resets to login.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setCancelable(false).setTitle("提示")
                .setNegativeButton("确定", (dialog, which) -> {
                    resetToLogin(LogoutActivity.this);
                    dialog.dismiss();
                }).setMessage(msg).create();
        // The button colour is set in the show listener because getButton returns the button only
        // once the dialog has been shown.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(LogoutActivity.this.getResources().getColor(R.color.text1));
            }
        });
        alertDialog.show();
    }

    public void resetToLogin(Context context) {
        PushManager.getInstance().turnOffPush(context);
        // The user info is read before the keys are removed so the mobile number and password can
        // still be passed to the login screen.
        LoginUserExtVo loginUserVo = PreferencesProvider.getUserInfo();
        PreferencesProvider.remove("USER_INFO");
        PreferencesProvider.remove("OPEN_ID");
        Intent intent;
        if (ServiceFactory.getInstance().getAppConfigService().isGswlFlavor()) {
            intent = new Intent(context, GsLoginActivity.class);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }
        // Credentials are passed only when both the stored user and its login record exist;
        // otherwise the login screen opens empty.
        if(loginUserVo != null && loginUserVo.getCustLoginVo() != null){
            intent.putExtra("UserName", loginUserVo.getCustLoginVo().getMobile());
            intent.putExtra("Pwd", loginUserVo.getPasswd());
        }
        // CLEAR_TASK with NEW_TASK drops every activity in the task, so back cannot return to
        // screens from the logged-out session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

}
