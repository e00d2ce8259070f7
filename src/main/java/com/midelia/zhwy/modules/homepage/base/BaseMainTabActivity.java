/*
 * Base for the main tab screens. Once startSpeech is called, it fetches the logged-in user's app
 * message settings, caches them in shared preferences keyed by mobile number, and turns on voice
 * wake-up. Lifecycle callbacks drive a wake-up daemon: onResume stops it, and onTrimMemory starts
 * it when the UI is hidden. Device upload reports go out in onStart and on hide. The receiver
 * field is shared state: startSpeech registers a connectivity receiver into it, and onDestroy
 * unregisters it.
 */
package com.midelia.zhwy.modules.homepage.base;

import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.restapi.vo.basiccommon.AppMsgSettingVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.webapi.event.UpdateOffLineStorageEvent;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.speech.recognizer.RecognizerHelper;
import com.midelia.speech.recognizer.WakeUpAndUnlockService;
import com.midelia.speech.recognizer.WakeUpHelper;
import com.midelia.speech.recognizer.interfaces.OnResultCallback;
import com.midelia.zhwy.modules.buried.BuriedPointHelper;
import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.homepage.base.contract.IMainTabContract;
import com.midelia.zhwy.modules.keepappalive.receiver.KeepAliveReceiver;
import com.midelia.zhwy.modules.speech.SpeechAutoShowActivity;
import com.midelia.zhwy.util.Androids;
import com.midelia.zhwy.util.PreferencesProvider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class BaseMainTabActivity extends BaseActivity implements IMainTabContract {
    private  final String TAG = "BaseMainTabActivity";
    /**
     * Set only by startSpeech, so it stays null if startSpeech never ran, which onDestroy checks
     * before unregistering.
     */
    private KeepAliveReceiver mKeepAliveReceiver;

    public void startSpeech() {
        PreferencesProvider.setUpdateCurrentFamilyIds("CURRENTFAMILYIDS_IS_UPDATE", true);
        // The chain emits the cached user once and drops it when there is no login record or the
        // mobile is empty. Otherwise it requests the settings with that mobile and "1" as the
        // second argument.
        Observable.just(PreferencesProvider.getUserInfo())
                .filter(new Func1<LoginUserExtVo, Boolean>() {
                    @Override
                    public Boolean call(LoginUserExtVo s) {
                        return s.getCustLoginVo() != null && !TextUtils.isEmpty(s.getCustLoginVo().getMobile());
                    }
                })
                .flatMap(new Func1<LoginUserExtVo, Observable<DataValue<AppMsgSettingVo>>>() {
                    @Override
                    public Observable<DataValue<AppMsgSettingVo>> call(LoginUserExtVo userExtVo) {
                        return SelrorelFactory.getBasicCommonApiSingleton().getAppMsgSettingFromUcBase(userExtVo.getCustLoginVo().getMobile(), "1");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DataValue<AppMsgSettingVo>>() {
                    @Override
                    public void call(DataValue<AppMsgSettingVo> appMsgSettingVo) {
                        // Runs on the main thread, saving settings before wake-up starts. Below
                        // API 23 wake-up is enabled here. Otherwise the only other path to it is
                        // onRequestPermissionsResult when RecognizerHelper reports true.
                        saveAppSettings(appMsgSettingVo.getData());

                        //启动语音唤醒
                        WakeUpAndUnlockService.newInstance(BaseMainTabActivity.this);
                        //内置语音设置唤醒
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                            setSpeechWakeUpEnable();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged, and a user dropped by the filter completes
                        // without reaching either callback.
                        LogUtils.e(TAG, throwable.getLocalizedMessage());
                    }
                });
        // These run right away without waiting for the settings request, so the offline storage
        // event and the receiver are set up even when the request is filtered out or fails.
        sendOffLineSpeechEvent();
        mKeepAliveReceiver=new KeepAliveReceiver();
        registerReceiver(mKeepAliveReceiver,new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    private void sendOffLineSpeechEvent() {
        UpdateOffLineStorageEvent event = new UpdateOffLineStorageEvent();
        event.setData("doorStation");
        LoveBus.getLovelySeat().post(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //语音回调处理
        RecognizerHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, new OnResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    setSpeechWakeUpEnable();
                } else ToastUtil.show("麦克风权限被禁止");
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports devices with true on start and with false from onTrimMemory when the UI is
        // hidden.
        BuriedPointHelper.getInstance().uploadDevices("mingshi", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        WakeUpHelper.getInstance().stopDaemon();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtils.e(TAG, "onTrimMemory:level==" + level);
        // Only TRIM_MEMORY_UI_HIDDEN, raised when the app's UI leaves the screen, starts the
        // wake-up daemon; onResume stops it again when the screen returns.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            LogUtils.e(TAG, "onTrimMemory: ui已经隐藏，可以释放ui");
            WakeUpHelper.getInstance().startDaemon("com.selrorel.mingshi");
            BuriedPointHelper.getInstance().uploadDevices("mingshi", false);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy; the null check covers activities where startSpeech
        // never ran.
        if (mKeepAliveReceiver!=null){
            unregisterReceiver(mKeepAliveReceiver);
        }
        super.onDestroy();
    }

    /**
     * Each key is the mobile number followed by a fixed suffix, so settings for different users on
     * one device stay apart. For example, mobile 123 gives the key 123key_sound.
     */
    private void saveAppSettings(AppMsgSettingVo vo) {
        //语音唤醒
        SharedPreferencesUtils.save(vo.getMobile() + "key_speech_wake_up", vo.getWakeUp());
        //声音
        SharedPreferencesUtils.save(vo.getMobile() + "key_sound", vo.getSound());
        //震动
        SharedPreferencesUtils.save(vo.getMobile() + "key_wave", vo.getPopFlag());
        //退出时悬浮框
        SharedPreferencesUtils.save(vo.getMobile() + "key_logout", vo.getFloatFlag());
        //解锁锁屏
        SharedPreferencesUtils.save(vo.getMobile() + "key_lockwindows", vo.getLockFlag());
    }

    /**
     * Points wake-up at SpeechAutoShowActivity with key_data as the extra key name, then calls the
     * speech service's useMicrophone with false.
     */
    private void setSpeechWakeUpEnable() {
        //开启唤醒
        WakeUpHelper.getInstance().setWakeUpActivity(SpeechAutoShowActivity.class.getName(), "key_data");
        ServiceFactory.getInstance().getSpeechService().useMicrophone(false);
    }

    @Override
    public void checkUpdateDialog() {
        Androids.checkForDialog(this, false);
    }
}
