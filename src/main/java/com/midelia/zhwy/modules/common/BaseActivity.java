/*
 * Base screen for the app's activities. On creation it applies the OEM status-bar style and, when
 * a login is required but none is stored, sends the user to the login screen; otherwise it records
 * the device id and model and builds the loading dialog. It listens on LoveBus only between
 * onResume and onPause, hides the loading dialog on stop, and unsubscribes the lazily created
 * RxJava subscription set on destroy. resetToLogin clears the stored credentials and restarts the
 * task at the login screen.
 */
package com.midelia.zhwy.modules.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.igexin.sdk.PushManager;
import com.selrorel.lib.core.LoveBus;
import com.midelia.base.utils.StatusBarUtils;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.common.widget.AVLoadingIndicatorDialog;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.modules.login.finger.LoginActivity;
import com.midelia.zhwy.modules.login.gs.GsLoginActivity;
import com.midelia.zhwy.util.PreferencesProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends AbstractBaseActivity implements IBaseContract {
    /**
     * Created lazily by getCompositeSubscription or addSubscription and unsubscribed in onDestroy;
     * stays null if nothing was ever added.
     */
    private CompositeSubscription mCompositeSubscription;
    protected String mobileId;
    protected String mobileModel;
    /**
     * Null when onCreate returned early for the login redirect, which is why showLoading,
     * cancelLoading and isLoading all check it first.
     */
    protected AVLoadingIndicatorDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the login check, so the status bar style is applied even on the redirect
        // path.
        loadStatusBarTheme();
        // When this screen needs a login and no customer login is stored, redirect and return
        // before the device fields and dialog are set, so mobileId, mobileModel and dialog stay
        // null.
        if(isNeedLogin() && PreferencesProvider.getUserInfo().getCustLoginVo() == null){
            resetToLogin();
            return;
        }
        TelephonyManager telephonyManager= (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        mobileId = telephonyManager.getDeviceId();
        mobileModel = Build.MODEL;
        dialog=new AVLoadingIndicatorDialog(this);
    }

    @Override
    public void loadStatusBarTheme()
    {
        // Only the oem code gswl gets a translucent status bar; any other value keeps the default.
        switch (ApplicationUtils.getString(R.string.app_oemcode))
        {
            case "gswl":
                StatusBarUtils.setAppTranslucentStatusBar(this);
                break;
            default:
                break;
        }
    }

    public void resetToLogin() {
        // Read before the keys are removed so the saved mobile number and password can still be
        // handed to the login screen.
        LoginUserExtVo loginUserExtVo = PreferencesProvider.getUserInfo();
        PreferencesProvider.remove("USER_INFO");
        PreferencesProvider.remove("OPEN_ID");
        //turn off the getui push when the user logs out
        PushManager.getInstance().turnOffPush(this);
        Intent intent;
        if ("mingshi".equals("gswl")) {
            intent = new Intent(this, GsLoginActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        //retrieve user name and password
        if (loginUserExtVo.getCustLoginVo() != null) {
            intent.putExtra("UserName", loginUserExtVo.getCustLoginVo().getMobile());
            intent.putExtra("Pwd", loginUserExtVo.getPasswd());
        }
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so back from the
        // login screen cannot return here; finish then closes this one as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so bus events reach this activity only while it
        // is in the foreground.
        LoveBus.getLovelySeat().register(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        LoveBus.getLovelySeat().unregister(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // A loading dialog still visible when the screen stops is cancelled so it is not left
        // showing on return.
        if(isLoading()){
            cancelLoading();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unsubscribe, RxJava 1 also unsubscribes at once anything later added to the same
        // CompositeSubscription.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /* ----------------------MVP--------------------------- */

    public String getMobileId() {
        return mobileId;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    /**
     * 获取RxJava订阅集合
     *
     * @return
     */
    public CompositeSubscription getCompositeSubscription() {
        // Shares the field with addSubscription; whichever is called first creates the set.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        return mCompositeSubscription;
    }

    /**
     * 添加RxJava订阅
     *
     * @param subscription
     */
    public void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取上下文Context
     *
     * @return
     */
    @Override
    public Context getActivityContext() {
        return  this.getBaseContext();
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    @Override
    public void activityStart(Intent intent) {
        startActivity(intent);
    }

    /**
     * 关闭页面
     */
    @Override

    public void finishActivity() {
        finish();
    }

    @Override
    public void finishActivityWithResult(int resultCode, Intent intent) {

    }

    /**
     * 是否需要登录
     */
    public boolean isNeedLogin(){
        // Subclasses return false for screens that may open without a stored login; the default
        // forces the check in onCreate.
        return true;
    }

    @Override
    public void showLoading() {
        // The isShowing guard keeps repeated calls, such as one per page load from the web view,
        // from showing the dialog twice.
        if(dialog!=null&&!dialog.isShowing()){
            dialog.show();
        }
    }

    @Override
    public void cancelLoading() {
        if(dialog!=null&&dialog.isShowing()){
            dialog.cancel();
        }
    }
    /**
     * True only when the dialog exists and is visible; onStop uses it to decide whether to cancel.
     */
    public boolean isLoading(){
        if(dialog!=null&&dialog.isShowing()){
            return true;
        }
        return false;
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
