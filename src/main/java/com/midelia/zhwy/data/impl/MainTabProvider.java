/*
 * Wraps three remote calls for the main tab: sending a client id with mobile, channel, app code
 * and OEM code, saving a longitude and latitude for a mobile number, and reading an overall unread
 * count. Each method unpacks its request object into the arguments of a shared API singleton and
 * returns the resulting Observable. That Observable runs the request on the RxJava io scheduler
 * and delivers results on the Android main thread. Nothing is sent until a caller subscribes, and
 * the class keeps no state.
 */
package com.midelia.zhwy.data.impl;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.zhwy.data.IMainTabProvider;
import com.midelia.zhwy.data.ro.GetOverAllUnreadCountRo;
import com.midelia.zhwy.data.ro.SaveLocationRo;
import com.midelia.zhwy.data.ro.UpdateClientIdRo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主界面数据提供者(固定tab)实现
 *
 */
public class MainTabProvider implements IMainTabProvider {
    @Override
    public Observable<ReturnValue> updateClientId(UpdateClientIdRo ro) {
        return SelrorelFactory.getBasicCommonApiSingleton().updateFingerClientIdFromUcBase(
                ro.getMobile(),
                ro.getClientId(),
                ro.getChannel(),
                ro.getAppCode(),
                ro.getOemCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReturnValue> saveLocation(SaveLocationRo ro) {
        return SelrorelFactory.getBasicCommonApiSingleton().saveLocationFromUcBase(
                ro.getMobile(),
                ro.getLongitude(),
                ro.getLatitude())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<Integer>> getOverAllUnreadCount(GetOverAllUnreadCountRo ro) {
        // Unlike the other two calls, this one goes through the property API singleton rather than
        // the basic common one, and its result carries an Integer payload.
        return SelrorelFactory.getPropertySingleton().getOverAllUnreadCount(
                ro.getProjectId(),
                ro.getPhone(),
                ro.getGroupId(),
                ro.getHouseNum(),
                ro.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
