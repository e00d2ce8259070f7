/*
 * Registers SDK callbacks, stores a fixed account in shared preferences and then opens
 * VideoActivity for a fixed number, either when the button is tapped or when a 3-second timer
 * fires. A tap cancels the pending timer before opening the call screen. onDestroy cancels the
 * timer so it cannot open the call screen after this activity is gone. login builds ECInitParams
 * from a number and the app key and token string resources, and logs in only if the params
 * validate.
 */
package com.midelia.videochat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.JsonUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.videochat.domain.Account;
import com.midelia.videochat.domain.User;
import com.midelia.videochat.util.chat.SDKHelper;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECInitParams;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MainActivity extends AbstractBaseActivity {

    private Subscription timerSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_videochat_activity_main);
        // Every callback in this listener has an empty body, so the result of SDK init or login
        // does not change this screen.
        SDKHelper.getInstance().init(new SDKHelper.SDKHelperListener() {
            @Override
            public void initSdkSuccess() {
            }

            @Override
            public void initSdkFailed() {
            }

            @Override
            public void loginSuccess() {
            }

            @Override
            public void loginFailed() {
            }
        });
        Account account = JsonUtils.fromJson("{deviceNo='ec9778cd8adbf1a', mobiles=[13800000000]}", Account.class);
        // Saved before either path below can open VideoActivity, so the account is stored under
        // this key first.
        SharedPreferencesUtils.save("key_video_chat_manager_mobile", account);
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the timer here stops it from opening a second VideoActivity after the
                // tap has opened one.
                if (timerSubscription != null) {
                    timerSubscription.unsubscribe();
                }
                VideoActivity.open(MainActivity.this, "ec9778cd8adbf1a");
            }
        });
        // The timer emits once after 3 seconds off the main thread; observeOn moves the
        // startActivity call onto the main thread.
        timerSubscription = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    VideoActivity.open(this, "ec9778cd8adbf1a");
                }, throwable -> {
                    LogUtils.e(throwable);
                });
    }

    @Override
    protected void onDestroy() {
        // Covers the activity being destroyed within the 3 seconds, before the timer has fired.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Parses and saves the same fixed account as onCreate, then logs in with its deviceNo;
     * isUserRequest is never read.
     */
    private void requestAccount(boolean isUserRequest) {
        Account userAccount = JsonUtils.fromJson("{deviceNo='ec9778cd8adbf1a', mobiles=[13800000000]}", Account.class);
        SharedPreferencesUtils.save("key_video_chat_manager_mobile", userAccount);
        login(userAccount.getDeviceNo());
    }


    // 设置用户信息
    private void login(String number) {
        User user = new User(number);
        user.setAppKey(ApplicationUtils.
                getApplication().getString(R.string.im_appid));
        user.setAppToken(ApplicationUtils.
                getApplication().getString(R.string.im_app_token));
        ECInitParams params = ECInitParams.createParams();
        // Clears any values the params object already holds before the fields below are set.
        params.reset();
        params.setUserid(number);
        params.setAppKey(ApplicationUtils.
                getApplication().getString(R.string.im_appid));
        params.setToken(ApplicationUtils.
                getApplication().getString(R.string.im_app_token));
        params.setAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
        params.setMode(ECInitParams.LoginMode.FORCE_LOGIN);
        // 判断注册参数是否合法
        if (params.validate()) {
            // When validate fails, nothing is logged in and no error is reported to the caller.
            ECDevice.login(params);
        }
    }
}
