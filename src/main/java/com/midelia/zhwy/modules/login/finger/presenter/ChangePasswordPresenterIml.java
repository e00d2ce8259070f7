/*
 * Changes the signed-in user's password on the server and, on success, signs the user out and
 * returns to the login screen. changePassword reads the stored user, sends the old and new
 * password with the stored login mobile, and handles the reply on the main thread. On success it
 * blanks the saved password and calls exit, which goes through resetToLogin. resetToLogin turns
 * off push, clears the stored user and open id, and starts the login screen as a fresh task,
 * prefilled with the last mobile.
 */
package com.midelia.zhwy.modules.login.finger.presenter;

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
import com.midelia.zhwy.modules.login.finger.contract.IChangePasswordContract;
import com.midelia.zhwy.modules.login.gs.GsLoginActivity;
import com.midelia.zhwy.util.PreferencesProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePasswordPresenterIml extends BasePresenterImpl implements IChangePasswordPresenter {

    private static final String TAG = "ChangePasswordPrese";
    /**
     * View callbacks used for toasts and, in resetToLogin, for the activity context and for
     * finishing the screen.
     */
    private final IChangePasswordContract mPasswordContract;
    private final IChangePwdProvider mChangePwdProvider;
    String oldPasswd;
    String newPasswd;
    String mobile;


    public ChangePasswordPresenterIml(IChangePasswordContract priv, IChangePwdProvider provider) {
        mPasswordContract = priv;
        mChangePwdProvider = provider;
    }

    @Override
    public void changePassword(String oldPwd, String newPwd) {
        oldPasswd = oldPwd;
        newPasswd = newPwd;
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        // Without the nested login record there is no mobile to send, so the request is skipped;
        // only a log line is written and the view shows nothing.
        if(user.getCustLoginVo()==null){
            LogUtils.e(TAG,"get user info erro");
            return;
        }
        mobile = user.getMobile();
        // The request runs on the io scheduler and results arrive on the Android main thread, so
        // the callbacks below may touch the view directly.
        SelrorelFactory.getBasicCommonApiSingleton().changePwdFromUcBase(user.getCustLoginVo().getMobile(),
                oldPwd, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    if (t.isSuccess()) {
                        mPasswordContract.showToast("修改密码成功");
                        // The blanked password is saved before exit so that resetToLogin, which
                        // reads the stored user before removing it, still finds the mobile for the
                        // login prefill.
                        user.setPasswd("");
                        PreferencesProvider.setUserInfo(user);
                        exit();
                    } else {
                        // One specific server description is replaced by the old-password message;
                        // any other description is shown as the server sent it.
                        if(t.getDesc().equals("用户密码不正确")){
                            mPasswordContract.showToast("旧密码错误");
                        }else
                            mPasswordContract.showToast(t.getDesc());
                    }

                }, e -> {
                    // Transport errors are logged and a failure message is shown.
                    LogUtils.e(e);
                    mPasswordContract.showToast("修改密码失败");
                });
    }

    @Override
    public void exit() {
        resetToLogin(mPasswordContract);
    }

    @Override
    public void resetToLogin(IBaseContract contract) {
        Context context = contract.getActivityContext();
        PushManager.getInstance().turnOffPush(context);
        // Read before the keys below are removed, because afterwards the stored user is gone.
        LoginUserExtVo loginUserExtVo = PreferencesProvider.getUserInfo();
        PreferencesProvider.remove("USER_INFO");
        PreferencesProvider.remove("OPEN_ID");
        Intent intent = null;
        // Both operands are fixed, differing literals, so this is false and LoginActivity is used.
        if("gswl".equals("mingshi")){
            intent = new Intent(context, GsLoginActivity.class);
        }else{
            intent = new Intent(context, LoginActivity.class);
        }
        if (loginUserExtVo != null && loginUserExtVo.getCustLoginVo() != null) {
            intent.putExtra("UserName", loginUserExtVo.getCustLoginVo().getMobile());
        }
        // NEW_TASK with CLEAR_TASK starts the login screen as the root of a new task and drops
        // every activity already in it, so back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        contract.finishActivity();
    }
}
