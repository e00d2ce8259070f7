/*
 * Closes any push pop-up screen by itself five minutes after creation. onCreate starts a countdown
 * whose onFinish calls finish(), and onDestroy cancels it. Of the contract's view callbacks, only
 * finishActivity acts, by calling finish(); the rest have empty bodies or return null.
 */
package com.midelia.zhwy.modules.pushpopup.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;

import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * 推送弹框基类.<br>
 */

public class BasePushPopupActivity extends AbstractBaseActivity implements IBaseContract {
    /**
     * The timer runs for 5 * 60 * 1000 = 300000 ms and ticks every 60000 ms. The ticks do nothing;
     * only onFinish acts.
     */
    private CountDownTimer timer = new CountDownTimer(5 * 60 * 1000, 1 * 60 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        killSelftAfterFiveMinute();
    }

    private void killSelftAfterFiveMinute() {
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from calling finish() after the activity has already been
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void loadStatusBarTheme() {

    }

    @Override
    public void showToast(String stringId) {

    }

    @Override
    public Context getActivityContext() {
        return null;
    }

    @Override
    public void activityStart(Intent intent) {

    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void finishActivityWithResult(int reultCode, Intent data) {

    }
}
