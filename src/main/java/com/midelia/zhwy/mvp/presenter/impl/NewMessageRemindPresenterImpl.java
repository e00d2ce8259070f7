/*
 * Keeps seven on/off notification settings for the logged-in mobile number, each held as a "1"/"0"
 * string with a matching boolean. onCreate fetches five of them from the server and caches them in
 * SharedPreferences under keys prefixed by the mobile number. onResume reloads all seven from
 * those keys and shows them, and changeCheckStatus flips one in memory. onStop writes the values
 * back locally, hands the location choice to the view, and posts the settings to the server; the
 * lock-screen value is never fetched from or sent to the server.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.content.Intent;
import android.os.Bundle;

import com.selrorel.lib.restapi.vo.basiccommon.AppMsgSettingVo;
import com.midelia.base.utils.SharedPreferencesUtils;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.data.INewMessageRemindProvider;
import com.midelia.zhwy.data.ro.NewMessageRemindRo;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.modules.setting.finger.contract.INewMessageRemindContract;
import com.midelia.zhwy.modules.setting.finger.presenter.INewMessageRemindPresenter;
import com.midelia.zhwy.service.LocationService;
import com.midelia.zhwy.util.PreferencesProvider;

import rx.android.schedulers.AndroidSchedulers;

public class NewMessageRemindPresenterImpl extends BasePresenterImpl implements INewMessageRemindPresenter {
    /**
     * Type codes accepted by changeCheckStatus, each selecting one string and boolean pair. For
     * example, LOGOUT selects logout, which holds the server's float flag.
     */
    public static final int SOUND = 0;//声音
    public static final int WAVES = 1;//震动
    public static final int LOGOUT = 2;//悬浮
    public static final int LOCKWINDOWS = 3;//锁屏
    public static final int LOCATION = 4;//位置
    public static final int LOCKSREEN = 5;//云密码锁
    public static final int SPEECH_WAKE_UP = 6;

    private boolean soundChecked;
    private boolean wavesChecked;
    private boolean logoutChecked;
    private boolean lockwindowsChecked;
    private boolean locationChecked;
    private boolean speechWakeUpChecked;
    private boolean locksreenChecked;
    private String mobile;
    /**
     * String forms use "1" for on and "0" for off. The booleans are recomputed from them in
     * changeStatus and initStatusData, and changeCheckStatus updates each pair together.
     */
    private String sound;
    private String speechWakeUp;
    private String waves;
    private String logout;
    private String lockwindows;
    private String location;
    private String locksreen;

    /**
     * Sent as the app type on both the fetch and the save request.
     */
    private final String APP_TYPE="1";


    private NewMessageRemindRo ro;
    private INewMessageRemindProvider provider;
    private INewMessageRemindContract view;
    public NewMessageRemindPresenterImpl(INewMessageRemindProvider provider, INewMessageRemindContract view) {
        this.provider = provider;
        this.view = view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initStatusData();
        view.setTitle("消息提醒");
    }

    @Override
    public void initStatusData() {

        LoginUserExtVo userInfo= PreferencesProvider.getUserInfo();
        // Without a login the fetch is skipped and mobile is not set.
        if (userInfo.getCustLoginVo()==null) return;
        mobile=userInfo.getCustLoginVo().getMobile();
        ro=new NewMessageRemindRo();
        ro.setAppType(APP_TYPE);
        ro.setMoblie(mobile);
        provider.getAppMsgSetting(ro)
                .subscribe(value -> {
                    // Only a successful response with data changes state. Errors are logged and
                    // empty responses ignored, so the values loaded from local storage remain.
                    if (value.isSuccess()&&value.getData()!=null){
                        AppMsgSettingVo data = value.getData();

                        speechWakeUp=data.getWakeUp();
                        sound=data.getSound();
                        // The server's pop flag feeds waves and its float flag feeds logout.
                        // Location and lock-screen are not in the response, so the view gets their
                        // current in-memory values.
                        waves=data.getPopFlag();
                        logout=data.getFloatFlag();
                        lockwindows=data.getLockFlag();
                        speechWakeUpChecked="1".equals(speechWakeUp);
                        soundChecked="1".equals(sound);
                        wavesChecked="1".equals(waves);
                        logoutChecked="1".equals(logout);
                        lockwindowsChecked="1".equals(lockwindows);
                        // Caching the five server values lets the next onResume read them back
                        // instead of the defaults.
                        saveInLocal(speechWakeUp,sound,waves,logout,lockwindows);
                        view.initStatus(speechWakeUp,sound,waves,logout,lockwindows,location,locksreen);
                    }

                },e->{
                    LogUtils.e(e);
                });

    }
    //根据本地数据改变相应界面数据值
    private void changeStatus() {
        // Any value other than "1", including "0", counts as off.
        if(speechWakeUp.equals("1")){
            speechWakeUpChecked=true;
        }else {
            speechWakeUpChecked=false;
        }
        if(sound.equals("1")){
            soundChecked=true;
        }else {
            soundChecked=false;
        }
        if(waves.equals("1")){
            wavesChecked=true;
        }else {
            wavesChecked=false;
        }
        if(logout.equals("1")){
            logoutChecked=true;
        }else {
            logoutChecked=false;
        }
        if(lockwindows.equals("1")){
            lockwindowsChecked=true;
        }else {
            lockwindowsChecked=false;
        }
        if(location.equals("1")){
            locationChecked=true;
        }else {
            locationChecked=false;
        }
        if(locksreen.equals("1")){
            locksreenChecked=true;
        }else {
            locksreenChecked=false;
        }
    }

    @Override
    public boolean changeCheckStatus(int type) {
        // Example: with sound "0", type SOUND flips soundChecked to true, sets sound to "1" and
        // returns true. An unknown type changes nothing and returns false.
        switch (type){
            case SOUND:{
                soundChecked=!soundChecked;
                if(soundChecked){
                    sound="1";
                }else {
                    sound="0";
                }
                return soundChecked;

            }

            case WAVES:{
                wavesChecked=!wavesChecked;
                if(wavesChecked){
                    waves="1";
                }else {
                    waves="0";
                }
                return wavesChecked;
            }
            case LOGOUT:{
                logoutChecked=!logoutChecked;
                if(logoutChecked){
                    logout="1";
                }else {
                    logout="0";
                }
                return logoutChecked;
            }
            case LOCKWINDOWS:{
                lockwindowsChecked=!lockwindowsChecked;
                if(lockwindowsChecked){
                    lockwindows="1";
                }else {
                    lockwindows="0";
                }
                return lockwindowsChecked;
            }
            case LOCATION:{
                locationChecked=!locationChecked;
                if(locationChecked){
                    location="1";
                }else {
                    location="0";
                }
                return locationChecked;
            }
            case LOCKSREEN:{
                locksreenChecked=!locksreenChecked;
                if(locksreenChecked){
                    locksreen="1";
                }else {
                    locksreen="0";
                }
                return locksreenChecked;
            }
            case SPEECH_WAKE_UP:{
                speechWakeUpChecked=!speechWakeUpChecked;
                if(speechWakeUpChecked){
                    speechWakeUp="1";
                }else {
                    speechWakeUp="0";
                }
                return speechWakeUpChecked;
            }

        }
        return false;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Local storage is what the screen shows on resume; values fetched in onCreate reach it
        // only through saveInLocal.
        getStatus();
        view.initStatus(speechWakeUp,sound,waves,logout,lockwindows,location,locksreen);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Local writes come first, so the stored values survive even if the server save below
        // fails.
        saveInLocal(speechWakeUp,sound,waves,logout,lockwindows);
        savaLocationSetting();
        saveLockSreenSetting(locksreen);


        saveAppMsgSetting();

    }

    private void getStatus() {
         // Keys are the mobile number followed by a fixed suffix, so each account keeps its own
         // settings on a shared device. When a key is absent, wake-up and lock-screen default to
         // off and the other five to on.
         speechWakeUp= SharedPreferencesUtils.getString(mobile+ "key_speech_wake_up","0");
         sound= SharedPreferencesUtils.getString(mobile+ "key_sound","1");
         waves= SharedPreferencesUtils.getString(mobile+ "key_wave","1");
         logout= SharedPreferencesUtils.getString(mobile+ "key_logout","1");
         lockwindows= SharedPreferencesUtils.getString(mobile+ "key_lockwindows","1");
         location= SharedPreferencesUtils.getString(mobile+ "key_location","1");
         locksreen= SharedPreferencesUtils.getString(mobile+ "key_is_lock_sreen_open","0");
        LogUtils.d("tag","======="+locksreen);
        changeStatus();
    }
    private void saveInLocal(String speechWakeUp,String sound, String waves, String logout, String lockwindows) {

        SharedPreferencesUtils.save(mobile+"key_speech_wake_up",speechWakeUp);
        SharedPreferencesUtils.save(mobile+"key_sound",sound);
        SharedPreferencesUtils.save(mobile+"key_wave",waves);
        SharedPreferencesUtils.save(mobile+"key_logout",logout);
        SharedPreferencesUtils.save(mobile+"key_lockwindows",lockwindows);

    }
    private void savaLocationSetting(){
        SharedPreferencesUtils.save(mobile+"key_location",location);
        // When location is on, the intent carries a TimeInterval extra of 180; when off, it has no
        // extra. Either way the view receives the flag alongside the intent.
        Intent intent = new Intent(view.getActivityContext(), LocationService.class);
        if ("1".equals(location)) {
            intent.putExtra("TimeInterval",180);
        }
        view.startLocationService(intent,location);
    }

    private void saveLockSreenSetting(String locksreen) {
        SharedPreferencesUtils.save(mobile+"key_is_lock_sreen_open",locksreen);
    }
    private void saveAppMsgSetting(){
        // Sends seven settings; locksreen is left out and stays only in preferences.
        NewMessageRemindRo ro=new NewMessageRemindRo(mobile,APP_TYPE,speechWakeUp,sound,waves,logout,lockwindows,location);
        // The success value is not used, and errors are only logged.
        provider.saveAppMsgSetting(ro)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {

                },e->{
                    LogUtils.e(e);
                });
    }
    }
