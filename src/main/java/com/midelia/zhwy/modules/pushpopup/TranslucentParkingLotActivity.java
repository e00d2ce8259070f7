/*
 * Pops up a car guard dialog that cannot be dismissed, for a license plate taken from the intent.
 * When the user presses open, it asks the parking lot API to save an access lock for that plate
 * and the logged-in user. Both dialog buttons go through one PressCallback: ignore closes the
 * screen at once, and open closes it only after a fully successful response.
 */
package com.midelia.zhwy.modules.pushpopup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.modules.pushpopup.base.BasePushPopupActivity;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.widget.CarGuardDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TranslucentParkingLotActivity extends BasePushPopupActivity {
    public static final String LICENSE = "NLICENSE";
    private CarGuardDialog openDoorDialog;
    private int notifyId = 0;
    String userid = "";
    String license = "";

    private CarGuardDialog.PressCallback callback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent there is no plate to show, so the screen closes before building the
        // dialog.
        if (intent == null) {
            finish();
            return;
        }
        license = intent.getStringExtra(LICENSE);
        userid = PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();
        callback = new CarGuardDialog.PressCallback() {
            @Override
            public void onPressIgnore() {
                finish();
            }

            @Override
            public void onPressOpen() {
                SelrorelFactory.getsParkinglotApiSingleton().saveAccessLock(userid, license, "1", "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.isSuccess()) {
                                // Closes only when the response succeeds and also has code "200"
                                // and desc "success". Any other successful response leaves the
                                // dialog open and logs nothing.
                                if (response.getCode().equals("200") && response.getDesc().equals("success")) {
                                    finish();
                                }
                            } else {
                                LogUtils.d("TranslucentTextActivity", "=" + response.getDesc());
                            }
                        }, throwable -> LogUtils.e(throwable));
            }
        };
        openDoorDialog = new CarGuardDialog(this, license, R.style.dialog);
            openDoorDialog.setButtonCallback(callback);
        // Neither an outside touch nor the back key dismisses the dialog, so only its two buttons
        // end the screen.
        openDoorDialog.setCanceledOnTouchOutside(false);
        openDoorDialog.setCancelable(false);
        openDoorDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only calls super, so a later intent does not change the plate shown.
        super.onNewIntent(intent);
    }
}
