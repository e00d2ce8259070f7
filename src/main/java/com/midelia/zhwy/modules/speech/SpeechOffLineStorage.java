package com.midelia.zhwy.modules.speech;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.constant.ApiKey;
import com.midelia.zhwy.event.CurrentFamilyEvent;
import com.midelia.zhwy.modules.speech.handler.SpeechControlContextHandler;
import com.midelia.zhwy.util.DeviceCmdHelper;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.SpUtils;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.webapi.event.UpdateOffLineStorageEvent;
import com.squareup.otto.Subscribe;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Keeps the voice assistant's offline vocabulary: on UpdateOffLineStorageEvent (the main screen's
 * start, clearing the cache) and on CurrentFamilyEvent (another family chosen) it preloads the door
 * guards and family members the guard, call and video commands read; when the family ids are marked
 * updated it fetches the family's rooms and devices, caches them where the device command reads
 * them ("getFamilyDevicesList" + familyId) and hands them to DeviceCmdHelper.saveSpeechWork, which
 * sets the recogniser's slots and clears the mark.
 */
public class SpeechOffLineStorage {

    private static final String TAG = "SpeechOffLineStorage";
    private static SpeechOffLineStorage sInstance;

    /** Registers the one storage on the bus; later calls do nothing. */
    public static synchronized void register() {
        if (sInstance == null) {
            sInstance = new SpeechOffLineStorage();
            LoveBus.getLovelySeat().register(sInstance);
        }
    }

    @Subscribe
    public void onUpdateOffLineStorage(UpdateOffLineStorageEvent event) {
        update();
    }

    @Subscribe
    public void onCurrentFamily(CurrentFamilyEvent event) {
        update();
    }

    private void update() {
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        if (user.getCustLoginVo() == null) {
            return;
        }
        preload("guard");
        preload("video");
        final String familyId = PreferencesProvider.getCurrentFamilyIds("CURRENTFAMILYIDS", "");
        if (TextUtils.isEmpty(familyId) || !PreferencesProvider.isUpdateCurrentFamilyIds(ApiKey.CURRENTFAMILYIDS_IS_UPDATE)) {
            return;
        }
        // saveSpeechWork's scene and page requests run on the caller's thread, so all stays on io.
        SelrorelFactory.getBasicCommonApiSingleton()
                .listFamilyDevicesAndCmdFromUserDeviceFinger(familyId, user.getCustLoginVo().getGlobalId())
                .subscribeOn(Schedulers.io())
                .subscribe(value -> {
                    if (value.isSuccess() && value.getDataList() != null) {
                        String json = new Gson().toJson(value.getDataList());
                        SpUtils.putSharedPreferences(ApplicationUtils.getApplication(), "getFamilyDevicesList" + familyId, json);
                        DeviceCmdHelper.saveSpeechWork(json);
                    }
                }, e -> LogUtils.e(TAG, "listFamilyDevicesAndCmd: " + e));
    }

    /** Runs a command kind's preload, which caches its list as it goes. */
    private static void preload(String intentType) {
        ((Observable<?>) new SpeechControlContextHandler(intentType).loadOffLineSpeech(""))
                .subscribeOn(Schedulers.io())
                .subscribe(item -> {
                }, e -> LogUtils.e(TAG, intentType + ": " + e));
    }
}
