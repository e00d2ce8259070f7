/*
 * Builds the alarm dialog in onCreate from the push extras and keeps it up until one of its
 * buttons is pressed. Both buttons finish the activity. onDestroy dismisses a dialog that is still
 * showing so it does not outlive the activity.
 */
package com.midelia.zhwy.modules.pushpopup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.pushpopup.base.BasePushPopupActivity;
import com.midelia.zhwy.widget.FingerprintLockDialog;

/**
 * 门禁/门锁告警弹框: shows the "CONTENT" extra (JSON with lockInfo and warnType) in a
 * FingerprintLockDialog; its button closes the pop-up.
 */
public class FingerprintLockActivity extends BasePushPopupActivity {

    private FingerprintLockDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mDialog = new FingerprintLockDialog(this, R.style.dialog, intent.getStringExtra("CONTENT"));
        mDialog.setButtonCallback(new FingerprintLockDialog.PressCallback() {
            @Override
            public void onPressCancel() {
                finish();
            }

            @Override
            public void onPressDelay() {
                finish();
            }
        });
        // Neither an outside touch nor the back key closes the dialog, so only its buttons dismiss
        // it, each through finish().
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }
}
