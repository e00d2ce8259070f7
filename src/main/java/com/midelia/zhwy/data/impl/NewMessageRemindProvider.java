/*
 * Reads and saves the message notification settings for one mobile number and app type. Both
 * methods pull fields from a NewMessageRemindRo and return an Observable from the basic common API
 * singleton, subscribed on the io scheduler and observed on the Android main thread.
 */
package com.midelia.zhwy.data.impl;

import com.selrorel.lib.restapi.vo.basiccommon.AppMsgSettingVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.zhwy.data.INewMessageRemindProvider;
import com.midelia.zhwy.data.ro.NewMessageRemindRo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 新消息提醒
 */

public class NewMessageRemindProvider implements INewMessageRemindProvider{
    @Override
    public Observable<DataValue<AppMsgSettingVo>> getAppMsgSetting(NewMessageRemindRo ro) {
        return SelrorelFactory.getBasicCommonApiSingleton().getAppMsgSettingFromUcBase(
                ro.getMoblie(),
                ro.getAppType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReturnValue> saveAppMsgSetting(NewMessageRemindRo ro) {
        // The same request type serves both calls. Fetching reads only the mobile and app type,
        // while saving also sends the sound, waves, logout, lockwindows and speech wakeup values.
        return SelrorelFactory.getBasicCommonApiSingleton().saveAppMsgSettingFromUcBase(
                ro.getMoblie(),
                ro.getSound(),
                ro.getWaves(),
                ro.getLogout(),
                ro.getLockwindows(),
                ro.getAppType(),
                ro.getSpeechWakeup())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
