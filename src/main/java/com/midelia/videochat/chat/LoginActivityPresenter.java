/*
 * Presenter for the login screen. On a login click it initialises the SDK helper, and only when
 * that reports success does it build ECInitParams from the given id and the app credentials and
 * ask ECDevice to log in. The helper's other callbacks are empty, so failed init or login leads to
 * nothing here.
 */
package com.midelia.videochat.chat;

import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.videochat.R;
import com.midelia.videochat.domain.User;
import com.midelia.videochat.util.chat.SDKHelper;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECInitParams;

public class LoginActivityPresenter extends LoginActivityContract.Presenter {
    public LoginActivityPresenter(LoginActivityContract.View view) {
        super(view);
    }

    @Override
    void onLoginClick(final String loginId) {

        SDKHelper.getInstance().init(new SDKHelper.SDKHelperListener() {
            @Override
            public void initSdkSuccess() {
                login(loginId);
            }

            @Override
            public void initSdkFailed() {

            }

            @Override
            public void loginFailed() {

            }

            @Override
            public void loginSuccess() {

            }
        });
    }

    /**
     * loginId arrives already encrypted from the activity and becomes the SDK user id. Force-login
     * mode with normal auth is requested.
     */
    private void login(String loginId) {
        User user = new User(loginId);
        user.setAppKey(ApplicationUtils.getApplication().getString(R.string.im_appid));
        user.setAppToken(ApplicationUtils.getApplication().getString(R.string.im_app_token));
        // 创建自定义参数对象
        ECInitParams.LoginMode mode = ECInitParams.LoginMode.FORCE_LOGIN;
        ECInitParams params = ECInitParams.createParams();
        params.setUserid(loginId);
        params.setAppKey(ApplicationUtils.getApplication().getString(R.string.im_appid));
        params.setToken(ApplicationUtils.getApplication().getString(R.string.im_app_token));
        params.setAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
        params.setMode(mode);

        // If validation fails, the method returns without logging in and without reporting
        // anything.
        if(params.validate()){
            ECDevice.login(params);
        }

    }

    @Override
    void onCallClick() {

    }
}
