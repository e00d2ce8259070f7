/*
 * Changes the account's mobile number and, on success, signs out and reopens the login screen
 * prefilled with the new number. modify stores both numbers, sends them in a ModifyMobileRo and
 * shows a loading state that each result path cancels. exit leads to resetToLogin, which turns off
 * push, removes the stored user and open id, and restarts the login screen in a cleared task.
 */
package com.midelia.zhwy.modules.login.finger.presenter;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.data.IChangePhoneProvider;
import com.midelia.zhwy.data.ro.ModifyMobileRo;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.login.finger.LoginActivity;
import com.midelia.zhwy.modules.login.finger.contract.IChangePhoneContract;
import com.midelia.zhwy.modules.login.finger.dagger.RegisterSetPwComponent;
import com.midelia.zhwy.modules.login.gs.GsLoginActivity;
import com.midelia.zhwy.util.PreferencesProvider;

public class ChangePhonePresenterImpl extends BasePresenterImpl implements RegisterSetPwComponent.IChangePhonePresenter {

    private final IChangePhoneContract changePhoneView;

    private final IChangePhoneProvider provider;

    /**
     * Kept so that resetToLogin can pass the new number to the login screen as its user name.
     */
    String newPhone;
    String oldPhone;

    public ChangePhonePresenterImpl(IChangePhoneContract priv, IChangePhoneProvider privider){
        changePhoneView = priv;
        provider = privider;
    }

    @Override
    public void modify(String newMobile, String oldMobile) {
        newPhone = newMobile;
        oldPhone = oldMobile;
        ModifyMobileRo modifyMobileRo = new ModifyMobileRo();
        modifyMobileRo.setnMobile(newMobile);
        modifyMobileRo.setoMobile(oldMobile);
        // Every outcome below, whether success, server refusal or error, cancels this loading
        // state.
        changePhoneView.showLoading();
        provider.modifyMobile(modifyMobileRo)
                .subscribe(rv->{
                    if (rv.isSuccess()){
                        changePhoneView.showToast("修改成功");
                        changePhoneView.cancelLoading();
                        // exit runs after the toast, so the login screen opens with newPhone,
                        // which was set at the start of modify.
                        exit();
                    }else {
                        changePhoneView.showToast(rv.getDesc());
                        changePhoneView.cancelLoading();
                    }
                },e->{
                    LogUtils.e(e);
                    changePhoneView.cancelLoading();
                    changePhoneView.showToast("修改出错，请重试");
                });

    }

    @Override
    public void exit() {
        resetToLogin(changePhoneView);
    }

    @Override
    public void resetToLogin(IBaseContract contract) {
        Context context = contract.getActivityContext();
        PushManager.getInstance().turnOffPush(context);
        // The stored user is not read before removal here; the prefill comes from newPhone
        // instead, which is null if modify was never called.
        PreferencesProvider.remove("USER_INFO");
        PreferencesProvider.remove("OPEN_ID");
        Intent intent = null;
        if("gswl".equals("mingshi")){
            intent = new Intent(context, GsLoginActivity.class);
        }else{
            intent = new Intent(context, LoginActivity.class);
        }
        intent.putExtra("UserName", newPhone);
        // Clears the existing task so the login screen becomes its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        contract.finishActivity();
    }

    @Override
    public void logout() {

    }
}
