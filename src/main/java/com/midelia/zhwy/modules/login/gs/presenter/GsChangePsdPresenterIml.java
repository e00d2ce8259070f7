/*
 * Validates a new password, sends the change request to a common API, and on success clears the
 * saved password and sends the user back to a login screen. changePassword stores both passwords
 * in fields, checks length and characters, then reads the cached user record for the mobile number
 * the request needs. The response is handled on the Android main thread: success goes through exit
 * to resetToLogin, and failure shows the server's description as a toast.
 */
package com.midelia.zhwy.modules.login.gs.presenter;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.data.IChangePwdProvider;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.login.finger.LoginActivity;
import com.midelia.zhwy.modules.login.gs.GsLoginActivity;
import com.midelia.zhwy.modules.login.gs.contract.GsChangePsdContract;
import com.midelia.zhwy.util.PatternUtils;
import com.midelia.zhwy.util.PreferencesProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GsChangePsdPresenterIml extends BasePresenterImpl implements GsChangePsdContract.BasePresenter {

    private static final String TAG = "GsChangePsdPresenterIml";
    private GsChangePsdContract.BaseView contract;
    private IChangePwdProvider mChangePwdProvider;
    private String oldPasswd;
    private String newPasswd;
    private String mobile;

    public GsChangePsdPresenterIml(GsChangePsdContract.BaseView contract, IChangePwdProvider mChangePwdProvider) {
        this.contract = contract;
        this.mChangePwdProvider = mChangePwdProvider;
    }

    @Override
    public void changePassword(String oldPasswd, String newPasswd) {
        this.oldPasswd = oldPasswd;
        this.newPasswd = newPasswd;
        // Length is checked before characters: "abc12" (5) and any 17-character value are rejected
        // here, while lengths 6 to 16 inclusive pass on.
        if (newPasswd.length() < 6 || newPasswd.length() > 16) {
            contract.showToast("请输入6-16位数字或字母");
            return;
        }
        // The pattern accepts one or more ASCII letters or digits only, so "abc 123" or "密码1234"
        // fail even after passing the length check.
        boolean matcher = PatternUtils.matcher("^[a-zA-Z0-9]+$", newPasswd);
        LogUtils.d(TAG, "changePassword: 匹配密码：" + matcher);
        if (!matcher) {
            contract.showToast("请输入数字或字母");
            return;
        }
        // 修改成功本地清空用户信息
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        // Without a CustLoginVo there is no mobile to send, so the method stops after only
        // logging, and the user sees no toast.
        if (userInfo.getCustLoginVo() == null) {
            LogUtils.e(TAG, "get user info erro");
            return;
        }

        // The request runs on the IO scheduler and its result is observed on the main thread, so
        // the toast and activity calls in the callback run on the UI thread.
        SelrorelFactory.getBasicCommonApiSingleton()
                .changePwdFromUcBase(userInfo.getCustLoginVo().getMobile(), this.oldPasswd, this.newPasswd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (value.isSuccess()) {
                        contract.showToast("修改密码成功");
                        // The stored password is blanked and the record written back before exit()
                        // runs.
                        userInfo.setPasswd("");
                        PreferencesProvider.setUserInfo(userInfo);
                        this.exit();
                    } else {
                        // Only this exact server description is replaced with a shorter message;
                        // any other failure text is shown unchanged.
                        if ("用户密码不正确".equals(value.getDesc()))
                            contract.showToast("旧密码错误");
                        else
                            contract.showToast(value.getDesc());
                    }
                }, e -> LogUtils.e(e));
    }

    @Override
    public void exit() {
        this.resetToLogin(contract);
    }


    @Override
    public void resetToLogin(IBaseContract contract) {
        // Push is turned off for this context before the stored login data is removed.
        Context activityContext = contract.getActivityContext();
        PushManager.getInstance().turnOffPush(activityContext);
        // The user record is read before its key is removed, so its mobile can still be passed to
        // the login screen as UserName.
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        PreferencesProvider.remove("USER_INFO");
        PreferencesProvider.remove("OPEN_ID");
        Intent intent = null;
        // The two string literals differ, so this condition is false and the intent always targets
        // LoginActivity.
        if ("gswl".equals("mingshi")) {
            intent = new Intent(activityContext, GsLoginActivity.class);
        } else {
            intent = new Intent(activityContext, LoginActivity.class);
        }
        if (userInfo != null && userInfo.getCustLoginVo() != null) {
            intent.putExtra("UserName", userInfo.getCustLoginVo().getMobile());
        }
        // NEW_TASK together with CLEAR_TASK discards the existing task, so back navigation cannot
        // return to screens of the logged-out session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activityContext.startActivity(intent);
        contract.finishActivity();
    }
}
