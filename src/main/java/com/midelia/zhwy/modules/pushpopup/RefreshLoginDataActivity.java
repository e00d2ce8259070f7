/*
 * Shows a prompt to refresh login data. onCreate reads a RefreshLoginDataRo from the "data" extra
 * and shows its content in a dialog that back and outside touches cannot close. On confirm it
 * posts a RefreshLoginDataEvent, passes the same object to RefleshLoginDataHelper and finishes.
 * onDestroy dismisses the dialog if it is still showing.
 */
package com.midelia.zhwy.modules.pushpopup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.widget.TextView;

import com.midelia.base.widget.CustomDialog;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.data.ro.RefreshLoginDataRo;
import com.midelia.zhwy.event.RefreshLoginDataEvent;
import com.midelia.zhwy.modules.login.RefleshLoginDataHelper;
import com.midelia.zhwy.modules.pushpopup.base.BasePushPopupActivity;

import org.greenrobot.eventbus.EventBus;

public class RefreshLoginDataActivity extends BasePushPopupActivity {

    private CustomDialog dialog;
    private RefreshLoginDataRo data;
    private Activity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // The object is kept in a field so the confirm callback can hand it to the helper later.
        data = (RefreshLoginDataRo) intent.getSerializableExtra("data");

        Display display = getWindowManager().getDefaultDisplay();
        // Height scale 3, with both back and outside-touch cancelling turned off.
        dialog = new CustomDialog.Builder(this).setDisplay(display)
                .setHeightScale(3)
                .cancelable(false).cancelTouchout(false).style(R.style.CustomDialog).view(R.layout.refreshlogindata_dialog_tip).setPressCallback(new CustomDialog.PressCallback() {
                    @Override
                    public void onPressConfirm() {
                        // Posts the event, with false and an empty string as its arguments, before
                        // the refresh begins.
                        EventBus.getDefault().post(new RefreshLoginDataEvent(false, ""));
                        // Uses the application context rather than this activity, which finishes
                        // on the line after the refresh call.
                        RefleshLoginDataHelper refleshLoginDataHelper = new RefleshLoginDataHelper(ApplicationUtils.getApplication().getApplicationContext());
                        refleshLoginDataHelper.refleshData(data);
                        finish();
                    }

                    // Left empty, and no cancel id is bound below, so confirm is the only button
                    // that acts.
                    @Override
                    public void onPressCancel() {

                    }
                }).build();

        ((TextView) dialog.getView().findViewById(R.id.tv_content)).setText(data.getContent());

        // Only the confirm view id is bound to the press callback.
        dialog.setPressConfirm(R.id.dialog_confirm);
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroy();
    }
}
