/*
 * Logs the current user into the Yuntongxun IM SDK and logs out again through SDKHelper. loginIM
 * reads the stored user and builds the IM user id by AES-encrypting the mobile number. It then
 * starts SDK initialisation and calls login only from the init-success callback. login builds
 * ECInitParams from the app's string resources and passes them to ECDevice.login. The id is kept
 * in mId so that the asynchronous callback can read it.
 */
package com.midelia.videochat.service;

import android.text.TextUtils;

import com.selrorel.lib.core.PreferencesLoader;
import com.midelia.base.utils.AESUtils;
import com.midelia.componentbase.service.AccountServiceInterface;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.videochat.R;
import com.midelia.videochat.domain.User;
import com.midelia.videochat.util.chat.SDKHelper;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECInitParams;

/**
 * 视频通话
 */

public class InstantMessagingAccountService implements AccountServiceInterface {

    /**
     * IM user id shared between loginIM and its init callback; it is overwritten on every loginIM
     * call.
     */
    private String mId;

    @Override
    public void loginIM() {
        LoginUserExtVo loginUser = PreferencesLoader.getObject("USER_INFO",LoginUserExtVo.class);
        // With no stored user or an empty mobile number the id becomes an empty string, so a value
        // from an earlier login is not reused.
        if(loginUser != null && !TextUtils.isEmpty(loginUser.getMobile())){
            mId = AESUtils.encrypt(loginUser.getMobile(), "AES_KEY_PLACEHOLDER");
        }else{
            mId = "";
        }
        // Only initSdkSuccess does anything; init failure and the login result callbacks are
        // empty, so those outcomes go unreported here.
        SDKHelper.getInstance().init(new SDKHelper.SDKHelperListener() {
            @Override
            public void initSdkSuccess() {
                login(mId);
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


    }

    private void login(String userid) {
        User u = new User(userid);
        u.setAppKey(ApplicationUtils.getApplication().getString(R.string.im_appid));
        u.setAppToken(ApplicationUtils.getApplication().getString(R.string.im_app_token));

        ECInitParams params = ECInitParams.createParams();
        params.setUserid(userid);
        params.setAppKey(ApplicationUtils.getApplication().getString(R.string.im_appid));
        params.setToken(ApplicationUtils.getApplication().getString(R.string.im_app_token));
        params.setAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
        // FORCE_LOGIN mode with NORMAL_AUTH; the same app id and token resources fill both the
        // User object and the params.
        params.setMode(ECInitParams.LoginMode.FORCE_LOGIN);

        // If validation fails, login silently does nothing.
        if (params.validate()) {
            ECDevice.login(params);
        }
    }

    @Override
    public void logoutIM(boolean isCompelLogin) {
        // The forced-logout flag is passed straight through to SDKHelper.
        SDKHelper.getInstance().logout(isCompelLogin);
    }
}
