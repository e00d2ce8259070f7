/*
 * Default presenter that checks at construction whether stored preferences hold a logged-in
 * customer and, when they do not, sends the user back to the login screen. The lifecycle callbacks
 * are empty hooks for subclasses to override.
 */
package com.midelia.zhwy.modules.common.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.modules.login.finger.LoginActivity;
import com.midelia.zhwy.modules.login.gs.GsLoginActivity;
import com.midelia.zhwy.util.PreferencesProvider;

public class BasePresenterImpl implements IBaseActivityPresenter {
    /**
     * Set once by checkUserInfo and never cleared here, so a presenter that found user info keeps
     * reporting it.
     */
    private boolean hasInfo = false;

    public BasePresenterImpl() {
        // isNeedLogin returns true here; a subclass that overrides it to return false skips the
        // check, which leaves hasInfo false.
        if (isNeedLogin()) {
            checkUserInfo();
        }
    }

    private void checkUserInfo() {
        if (!hasInfo) {
            LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
            if (userInfo.getCustLoginVo() != null) {
                hasInfo = true;
            }
        }
    }

    @Override
    public boolean hasUserInfo(IBaseContract contract) {
        // When no user info was found, this also runs the logout-and-redirect flow before
        // returning false.
        if (!hasInfo) {
            resetToLogin(contract);
        }
        return hasInfo;
    }

    @Override
    public void resetToLogin(IBaseContract contract) {
        Context context = contract.getActivityContext();
        PushManager.getInstance().turnOffPush(context);

        // The user info is read before its stored keys are removed, so its mobile number can still
        // be passed to the login screen.
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        PreferencesProvider.remove("USER_INFO");
        PreferencesProvider.remove("OPEN_ID");

        Intent intent;
        if ("gswl".equals("mingshi")) {
            intent = new Intent(context, GsLoginActivity.class);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }

        if (userInfo != null && userInfo.getCustLoginVo() != null) {

            intent.putExtra("UserName", userInfo.getCustLoginVo().getMobile());
            intent.putExtra("Pwd", userInfo.getPasswd());
        }

        // NEW_TASK is needed because the context may not be an activity; the current screen is
        // then finished through the contract.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        contract.finishActivity();
    }

    @Override
    public boolean isNeedLogin() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
