/*
 * Sends a morning-call save through the BasicCommonApi instance that SelrorelFactory shares. The
 * network work runs on an IO thread, and the answer is delivered on the Android main thread.
 */
package com.midelia.zhwy.data.impl;

import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.zhwy.data.IAddMorningCallProvider;
import com.midelia.zhwy.modules.common.mvp.provider.BaseProviderImpl;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves a morning call with the fields the add screen collects, passed on unchanged and in order.
 */
public class AddMorningCallProviderImpl extends BaseProviderImpl implements IAddMorningCallProvider {

    /**
     * The Observable stays raw, as the interface declares it, so subscribers cast the item
     * themselves. Nothing is checked here; every argument is forwarded as given.
     */
    @Override
    public Observable saveMorningCall(String id, String title, String timing, String weekTime, String terminalType,
                                      String familyId, String musicName, String musicUrl, String sceneId,
                                      String showName, String showUrl, String custGlobalId, String trackRouteStart,
                                      String trackRouteEnd, String healthTip, String memo, String weather,
                                      String temperatureInfo, String status, String voiceIdList) {
        // The arguments keep the interface's order. Swapping two String parameters still compiles
        // but puts each value in the other field. observeOn returns results on the main thread, so
        // subscribers can update views directly.
        return SelrorelFactory.getBasicCommonApiSingleton().saveMorningCallFromUcBase(
                id, title, timing, weekTime, terminalType, familyId, musicName, musicUrl, sceneId,
                showName, showUrl, custGlobalId, trackRouteStart, trackRouteEnd, healthTip, memo,
                weather, temperatureInfo, status, voiceIdList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
