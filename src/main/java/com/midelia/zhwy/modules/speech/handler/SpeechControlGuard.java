/*
 * Opens a door unit named in speech. loadOffLineSpeech asks the property API for the user's GUARD
 * devices, stores the returned list as JSON in shared preferences under KEY, and emits each device
 * that has a guard name. controlSpeech later reads that stored list, keeps devices whose guard
 * name equals the spoken guardName and requests a door opening for each one. controlSpeech can
 * therefore find devices only after loadOffLineSpeech's stream has been subscribed and a
 * successful list stored.
 */
package com.midelia.zhwy.modules.speech.handler;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.property.PrivilegeDeviceVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.componentbase.vo.LoginUserExtVo;
import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.speech.observer.SpeechEvent;
import com.midelia.speech.observer.SpeechSubject;
import com.midelia.speech.recognizer.domain.SpeechParseResultVo;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.SpUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class SpeechControlGuard extends AbstractSpeechControlStrategy {

    /**
     * Shared-preferences key under which the whole device list is cached, including entries
     * without a guard name.
     */
    private final String KEY = "com.selrorel.mingshi2.0.4getGuardDeviceList";
    private final String TAG=getClass().getSimpleName();

    @Override
    public void controlSpeech(final SpeechParseResultVo speechParseResultVo) {
        // The empty-string default means no list has been cached yet, which is reported as a
        // failure.
        String cache = (String) SpUtils.getSharedPreferences(ApplicationUtils.getApplication(), KEY, "");
        if (TextUtils.isEmpty(cache)) {
            LogUtils.e(TAG, "selectDeviceCmd: 门口机设备缓存信息为空");
            sendFailsEvent(speechParseResultVo);
            return;
        }
        List<PrivilegeDeviceVo> objectLists = new Gson().fromJson(cache, new TypeToken<List<PrivilegeDeviceVo>>() {
        }.getType());

        // Set to true only by a successful open response, so a rejected response, or no matching
        // device, ends in a failure event from the completion step.
        final boolean[] flag = {false};

        Observable.from(objectLists)
                .filter(new Func1<PrivilegeDeviceVo, Boolean>() {
                    @Override
                    public Boolean call(PrivilegeDeviceVo privilegeDeviceVo) {
                        return privilegeDeviceVo != null && privilegeDeviceVo.getGuardName() != null
                                &&privilegeDeviceVo.getGuardName().equals(speechParseResultVo.getName("guardName"));
                    }
                })
                .flatMap(new Func1<PrivilegeDeviceVo, Observable<DataValue<String>>>() {
                    @Override
                    public Observable<DataValue<String>> call(PrivilegeDeviceVo o) {
                        CustLoginVo custLoginVo = PreferencesProvider.getUserInfo().getCustLoginVo();
                        // Requests the door opening for the device's guard id on behalf of the
                        // logged-in user's global id.
                        return SelrorelFactory.getPropertySingleton().openDoorByCustGlobalId(o.getGuardDeviceId(),"0",custLoginVo.getGlobalId());
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        if(!flag[0]){
                            sendFailsEvent(speechParseResultVo);
                        }
                    }
                })
                .subscribe(new Action1<DataValue<String>>() {
                    @Override
                    public void call(DataValue<String> stringDataValue) {
                        if(stringDataValue.isSuccess()){
                            flag[0] = true;
                            SpeechSubject.getInstance().notifyAllObserver(new SpeechEvent(
                                    "control_success",
                                    speechParseResultVo));
                        }
                        // The response's description is shown whatever the outcome.
                        ToastUtil.show(stringDataValue.getDesc());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e(TAG,"throwable=="+throwable);
                        // After an error the completion step does not run, so this is the only
                        // failure report in that case.
                        sendFailsEvent(speechParseResultVo);
                    }
                });
    }

    @Override
    public Observable<PrivilegeDeviceVo> loadOffLineSpeech(String result) {
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        CustLoginVo custLoginVo = userInfo.getCustLoginVo();
        // Without a customer login the request goes out with an empty global id.
        String globalId="";
        if (custLoginVo != null) {
            globalId = custLoginVo.getGlobalId();
        }
         return
                SelrorelFactory.getPropertySingleton()
                .findPrivilegeDeviceList(globalId,"GUARD")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(new Func1<DataListValue<PrivilegeDeviceVo>, Boolean>() {
                    @Override
                    public Boolean call(DataListValue<PrivilegeDeviceVo> stringDataListValue) {
                        // An unsuccessful response, or one without a list, emits nothing and
                        // leaves the previous cache in place.
                        return stringDataListValue.isSuccess() &&stringDataListValue.getDataList() != null;
                    }
                })
                .flatMap(new Func1<DataListValue<PrivilegeDeviceVo>, Observable<PrivilegeDeviceVo>>() {
                    @Override
                    public Observable<PrivilegeDeviceVo> call(DataListValue<PrivilegeDeviceVo> dataListValue) {

                        // The cache is written only when the returned stream is subscribed and a
                        // list arrives; the full list is stored before names are filtered.
                        SpUtils.putSharedPreferences(ApplicationUtils.getApplication(), KEY, new Gson().toJson(dataListValue.getDataList()));
                        return Observable.from(dataListValue.getDataList());
                    }
                })
                .filter(new Func1<PrivilegeDeviceVo, Boolean>() {
                    @Override
                    public Boolean call(PrivilegeDeviceVo o) {
                        return !TextUtils.isEmpty(o.getGuardName());
                    }
                });
    }
}
