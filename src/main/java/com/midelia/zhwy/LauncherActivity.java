/*
 * Acts as the launch screen. It checks for, or requests, the runtime permissions in PERMISSION and
 * calls App.initSdk() once they are held. A sticky AppEvent received through EventBus starts the
 * rest of the launch work, which runs only while the stored key_launcher_next flag is false. That
 * work logs any deep-link Uri, starts the download and lock-screen services and refreshes the
 * saved login. The login refresh decides when to leave: with no stored login it waits 2000 ms,
 * otherwise it logs in again with the stored mobile and password, and each outcome ends in
 * startMainActity. mSubscription holds that pending chain so onDestroy can cancel it.
 */
package com.midelia.zhwy;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.mvp.AbstractBaseActivity;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.data.impl.LoginProviderImpl;
import com.midelia.zhwy.data.ro.LoginRo;
import com.midelia.zhwy.data.ro.MobileInfoBean;
import com.midelia.zhwy.event.AppEvent;
import com.midelia.zhwy.modules.guide.GuideActivity;
import com.midelia.zhwy.modules.homepage.MainTabActivity;
import com.midelia.zhwy.service.DownFileIntentService;
import com.midelia.zhwy.service.LockScreenService;
import com.midelia.zhwy.util.PreferencesProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;
import zhwy.midelia.com.apppermission.Rationale;
import zhwy.midelia.com.apppermission.RationaleListener;

/**
 * Desc:   启动页面
 *
 */

public class LauncherActivity extends AbstractBaseActivity {

    private static final String TAG = "LauncherActivity";
    /**
     * Filled by LauncherActivity$$ViewBinder through ButterKnife.bind in onCreate; nothing else in
     * this class reads it.
     */
    @Bind(R.id.iv_launcher)
    ImageView mIvLauncher;

    /**
     * Holds whichever chain updateUserInfo last started, the 2000 ms wait or the login call, so
     * onDestroy can cancel it before it opens the next screen.
     */
    private Subscription mSubscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering hands over any sticky AppEvent already posted, so onNextEvent can run during
        // this call, before super.onCreate and setContentView.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);
        // Permission handling runs apart from the AppEvent path; the launch work in onNextEvent
        // does not wait for the permission result.
        requestPermission();
    }

    /**
     * If every permission in PERMISSION is already held, App.initSdk() runs at once; otherwise
     * AndPermission asks for them under REQUEST_CODE_PERMISSION_MULTI, and the outcome arrives in
     * permissionListener.
     */
    private void requestPermission() {
        if (AndPermission.hasPermission(this, PERMISSION)) {
            LogUtils.e(TAG, "权限申请通过");
            App.initSdk();
        } else {
            AndPermission.with(this)
                    .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                    .permission(PERMISSION)
                    .callback(permissionListener)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                            // Only the request made in requestPermission shows the rationale
                            // dialog; any other request code gets none.
                            if (requestCode == REQUEST_CODE_PERMISSION_MULTI) {
                                AndPermission.rationaleDialog(LauncherActivity.this, rationale).show();
                            }
                        }
                    }).start();
        }
    }

    /**
     * Being sticky, it also receives an AppEvent posted before this activity registered, and it is
     * delivered on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNextEvent(AppEvent appEvent) {
        LogUtils.e(TAG, "onNextEvent");
        // The flag makes the launch step one-time: once it is saved as true, later events do
        // nothing here and the sticky event is left in place.
        if (!SharedPreferencesUtils.getBoolean("key_launcher_next")) {
            onPermisionStep();
            // Removing the sticky event stops it from being handed again to a later registration,
            // such as a recreated launcher.
            EventBus.getDefault().removeStickyEvent(appEvent);
            SharedPreferencesUtils.save("key_launcher_next", true);
            LogUtils.e(TAG, "onNextEvent 222");
        }
    }

    /**
     * The deep-link Uri, when present, is only logged; nothing here reads it further.
     */
    private void onPermisionStep() {
        Intent intent = getIntent();
        if (intent != null) {
            final Uri data = intent.getData();
            if (data != null) {
                LogUtils.i(TAG, "scheme: " + data.getScheme());
                LogUtils.i(TAG, "host: " + data.getHost());
                final int port = data.getPort();
                LogUtils.i(TAG, "port: " + port);
                LogUtils.i(TAG, "path: " + data.getPath());
                LogUtils.i(TAG, "queryString: " + data.getQuery());
                LogUtils.i(TAG, "queryParameter: " + data.getQueryParameter("key"));
            }

        }
        //下载离线包
        startMyIntentService();
        //更新一下用户信息
        updateUserInfo();
        //启动锁屏服务
        regestService();
    }

    /**
     * Starts DownFileIntentService with taskName set to downloadoffPackge as an extra.
     */
    private void startMyIntentService() {
        Intent mIntent = new Intent(this, DownFileIntentService.class);
        Bundle bundle = new Bundle();
        bundle.putString("taskName", "downloadoffPackge");
        mIntent.putExtras(bundle);
        startService(mIntent);
    }

    /**
     * Starts LockScreenService through an explicit class, with no extras.
     */
    private void regestService() {
        Intent intent = new Intent();
        intent.setClass(this, LockScreenService.class);
        startService(intent);
    }

    /**
     * With no stored login it just waits 2000 ms before moving on; with one it logs in again and
     * saves whatever the server returns.
     */
    private void updateUserInfo() {
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        if (userInfo.getCustLoginVo() == null) {
            mSubscription = Observable.just(1)
                      .delay(2000, TimeUnit.MILLISECONDS)
                      .filter(new Func1<Integer, Boolean>() {
                          @Override
                          public Boolean call(Integer integer) {
                              return true;
                          }
                      })
                      .subscribe(i -> {
                          startMainActity();
                      });
        } else {
            LoginProviderImpl loginProvider = new LoginProviderImpl();
            MobileInfoBean mobileInfo = loginProvider.getMobileInfo(this);

            LoginRo loginRo = new LoginRo();
            loginRo.setMobile(userInfo.getCustLoginVo().getMobile());
            loginRo.setPassword(userInfo.getPasswd());
            loginRo.setMobileId(mobileInfo.getMobileId());
            loginRo.setAppVersion("2.0.4");
            loginRo.setMobileModel(mobileInfo.getMobileModel());
            loginRo.setAppCode(getResources().getString(R.string.app_appcode));
            loginRo.setOemCode(getResources().getString(R.string.app_oemcode));

            LogUtils.e(TAG, "启动页面登录 登陆参数= " + loginRo.toString());
            // The 1000 ms delay sits before the 4000 ms timeout, so the reply must come within
            // about 3000 ms. For example, a reply at 3500 ms reaches the timeout at 4500 ms and
            // takes the error path.
            mSubscription = loginProvider
                    .login(loginRo)
                    .delay(1000, TimeUnit.MILLISECONDS)
                    .timeout(4000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> {
                                   // A failed login clears the stored login vo, so the next launch
                                   // takes the no-login branch. On success, failure or error
                                   // alike, startMainActity runs, so the launcher moves on
                                   // whatever the network does.
                                   if (value.isSuccess()) {
                                       userInfo.setCustLoginVo(value.getData());
                                       PreferencesProvider.setUserInfo(userInfo);
                                   } else {
                                       userInfo.setCustLoginVo(null);
                                       PreferencesProvider.setUserInfo(userInfo);
                                   }
                                   this.startMainActity();
                               }, e ->
                               {
                                   this.startMainActity();
                               }
                    );
        }
    }

    /**
     * Shared by the permission request and the rationale check, so that they match.
     */
    private static final int REQUEST_CODE_PERMISSION_MULTI = 101;
    /**
     * Receives the result of the request made in requestPermission.
     */
    @SuppressWarnings("ConstantConditions")
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            // 申请多个权限成功回调。

            App.initSdk();
        }

        // Rechecks the permissions first and runs App.initSdk() if they are held anyway. Otherwise
        // it shows a dialog whose cancel button closes the launcher; the positive button gets no
        // listener here.
        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 申请权限失败回调。

            if (AndPermission.hasPermission(LauncherActivity.this, PERMISSION)) {
                App.initSdk();
                return;
            }

            LogUtils.e(TAG, "权限申请不通过");
            AndPermission.defaultSettingDialog(LauncherActivity.this)
                         .setTitle("权限申请失败")
                         .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                         .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                             @Override
                             public void onClick(DialogInterface dialog, int which) {
                                 dialog.dismiss();
                                 finish();
                             }
                         }).setPositiveButton("好，去设置")
                         .show();
        }
    };

    /**
     * Both permissions are checked and requested together, as one set.
     */
    public static final String[] PERMISSION = new String[]{
            "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode 0 with RESULT_CANCELED is handled. The launcher closes unless both
        // permissions are now held.
        if (requestCode == 0 && resultCode == RESULT_CANCELED) {
            if (AndPermission.hasPermission(this, PERMISSION)) {
                App.initSdk();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and cancelling mSubscription keep a late event or a pending wait or login
        // from calling startMainActity on a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * The app config flavor flag decides whether GuideActivity is opened, with
     * MainTabActivity.class passed to it, or MainTabActivity directly. finish() then removes the
     * launcher from the back stack.
     */
    private void startMainActity() {
        if (ServiceFactory.getInstance().getAppConfigService().isGswlFlavor()) {
            GuideActivity.open(this, MainTabActivity.class);
        } else {
            MainTabActivity.open(this);
        }
        finish();
    }
}
