package com.midelia.zhwy.data;

import com.midelia.zhwy.modules.common.mvp.provider.IBaseProvider;

import rx.Observable;

/**
 * Saves a new or edited morning call. The arguments are the form fields of
 * BasicCommonApi.saveMorningCallFromUcBase, in its order; like IMorningCallIndexProvider's save it
 * returns a raw Observable of the ReturnValue.
 */
public interface IAddMorningCallProvider extends IBaseProvider {
    Observable saveMorningCall(String id, String title, String timing, String weekTime, String terminalType,
                               String familyId, String musicName, String musicUrl, String sceneId,
                               String showName, String showUrl, String custGlobalId, String trackRouteStart,
                               String trackRouteEnd, String healthTip, String memo, String weather,
                               String temperatureInfo, String status, String voiceIdList);
}
