/*
 * Provides the network calls for morning call entries: loading the list by customer or by family,
 * saving one entry and deleting one. Each method forwards to the basic common API singleton and
 * returns an Observable that runs on the io scheduler and emits on the Android main thread. No
 * request is sent until it is subscribed. The two list calls do not take the customer global id or
 * family id from the caller; they read them from the inherited BaseProviderImpl getters.
 */
package com.midelia.zhwy.data.impl;

import com.selrorel.lib.restapi.vo.basiccommon.MorningCallVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.zhwy.data.IMorningCallIndexProvider;
import com.midelia.zhwy.modules.common.mvp.provider.BaseProviderImpl;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提供者的实现
 *
 */
public class MorningCallIndexProviderImpl extends BaseProviderImpl implements IMorningCallIndexProvider {

    @Override
    public Observable<DataListValue<MorningCallVo>> getMorningCallList(int uid) {
        // The constant 4 is passed unchanged as the second argument in both list queries, and the
        // caller's uid is forwarded as the third.
        return SelrorelFactory.getBasicCommonApiSingleton().getMorningCallListFromUcBase(getCustGlobalId(), 4, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataListValue<MorningCallVo>> getMorningCallListByfamilyId(int uid) {
        return SelrorelFactory.getBasicCommonApiSingleton().getMorningCallListByfamilyIdFromUcBase(getFamilyId(),4,uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReturnValue> saveMorningCall(MorningCallVo morningCallVo, String familyId,String categoryId) {
        // morningCallVo must be non-null, because all of its getters run as soon as this method is
        // called, before the Observable is subscribed. The family id and category id come from the
        // separate parameters, not from the vo.
        return SelrorelFactory.getBasicCommonApiSingleton().saveMorningCallFromUcBase(
                morningCallVo.getId(),
                morningCallVo.getTitle(),
                morningCallVo.getTiming(),
                morningCallVo.getWeekTime(),
                morningCallVo.getTerminalType(),
                familyId,
                morningCallVo.getMusicName(),
                morningCallVo.getMusicUrl(),
                morningCallVo.getSceneId(),
                morningCallVo.getShowName(),
                morningCallVo.getShowUrl(),
                morningCallVo.getCustGlobalId(),
                morningCallVo.getTrackRouteStart(),
                morningCallVo.getTrackRouteEnd(),
                morningCallVo.getHealthTip(),
                morningCallVo.getMemo(),
                morningCallVo.getWeather(),
                morningCallVo.getTemperatureInfo(),
                categoryId,
                morningCallVo.getVoiceIdList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReturnValue> deleteMorningCall(String uid) {
        return SelrorelFactory.getBasicCommonApiSingleton().deleteMorningCallFromUcBase(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
