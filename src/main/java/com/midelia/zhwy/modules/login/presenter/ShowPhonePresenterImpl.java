/*
 * Logs the user in from the show-phone screen and, on success, opens the change-phone screen. The
 * request carries the device id and model, the push client id, the app and oem codes, and a verify
 * code that starts empty and is cleared after every reply. A reply that succeeds, or that carries
 * USER_LOGIN_MOBILE_CHANGED, updates the saved user record with the customer login and password
 * and stores OPEN_ID. Any other reply shows the server description, and a network error shows a
 * generic failure toast.
 */
package com.midelia.zhwy.modules.login.presenter;

import com.igexin.sdk.PushManager;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.R;
import com.midelia.zhwy.data.ILoginProvider;
import com.midelia.zhwy.data.ro.LoginRo;
import com.midelia.zhwy.data.ro.MobileInfoBean;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.login.finger.presenter.IShowPhonePresenter;
import com.midelia.zhwy.modules.setting.finger.contract.IShowPhoneContract;
import com.midelia.zhwy.util.PreferencesProvider;

/**
 * 展示手机号页面
 */

public class ShowPhonePresenterImpl extends BasePresenterImpl implements IShowPhonePresenter {

    private final IShowPhoneContract showPhoneView;

    private final ILoginProvider provider;
    private static final String USER_UNBIND_MOBILE = "USER_UNBIND_MOBILE";
    /**
     * A reply with this code takes the success branch even when isSuccess is false.
     */
    private static final String USER_LOGIN_MOBILE_CHANGED = "USER_LOGIN_MOBILE_CHANGED";
    private static final String LOGIN_FAIL = "登录出错，请重试";
    private static final String GET_HOUSE_LIST_FAIL = "获取房产信息失败";

    /**
     * Only veriyCodeString starts as ""; the other fields stay null until login assigns them.
     */
    private String mobileId, mobileModel, usrName, pw, veriyCodeString = "";
    private CustLoginVo custLoginData;

    public ShowPhonePresenterImpl(IShowPhoneContract showPhoneView,ILoginProvider provider) {
        this.showPhoneView = showPhoneView;
        this.provider = provider;
    }

    @Override
    public void login(String telePhone , String password) {
        usrName = telePhone;
        pw = password;
        // Must run before the request is built, since it fills mobileId and mobileModel.
        getMobileInfo();
        LoginRo loginRo = new LoginRo();
        loginRo.setMobile(telePhone);
        loginRo.setPassword(password);
        loginRo.setMobileId(mobileId);
        loginRo.setVerifyCode(veriyCodeString);
        loginRo.setAppVersion("2.0.4");
        loginRo.setMobileModel(mobileModel);
        loginRo.setClientId(PushManager.getInstance().getClientid(showPhoneView.getActivityContext()));
        loginRo.setAppCode(showPhoneView.getActivityContext().getResources().getString(R.string.app_appcode));
        loginRo.setOemCode(showPhoneView.getActivityContext().getResources().getString(R.string.app_oemcode));
        // The loading indicator is cancelled on the failure and error paths; the success path does
        // not cancel it here.
        showPhoneView.showLoading();
        provider.login(loginRo).subscribe(custLoginVoReturnValue -> {
            if (!(custLoginVoReturnValue.isSuccess() || USER_LOGIN_MOBILE_CHANGED.equals(custLoginVoReturnValue.getCode()))) {
                veriyCodeString = "";
                showPhoneView.showToast(custLoginVoReturnValue.getDesc());
                showPhoneView.cancelLoading();
            } else {
                veriyCodeString = "";
                custLoginData = custLoginVoReturnValue.getData();
                // Updates the existing saved record instead of replacing it, so fields set by
                // earlier logins are kept.
                LoginUserExtVo uservo = PreferencesProvider.getUserInfo();
                uservo.setCustLoginVo(custLoginData);
                uservo.setPasswd(password);
                PreferencesProvider.setUserInfo(uservo);
                PreferencesLoader.getAppPreferences().put("OPEN_ID", custLoginData.getOpenId());
                showPhoneView.startChangePhoneActivity();
            }
        }, throwable -> {
            LogUtils.e(throwable);
            showPhoneView.cancelLoading();
            showPhoneView.showToast(LOGIN_FAIL);
        });
    }
    private void getMobileInfo(){
        MobileInfoBean mobileInfo = provider.getMobileInfo(showPhoneView.getActivityContext());
        mobileId = mobileInfo.getMobileId();
        mobileModel = mobileInfo.getMobileModel();
    }

}
