/*
 * Sends the smart TV video intercom requests to the tvbox API singleton: reporting a response to a
 * video call and ending a call record. Both methods copy fields from their request object,
 * including a video record id and a business type. Each returns an Observable that runs on the io
 * scheduler and emits on the Android main thread. Unlike some other providers, nothing here uses
 * the inherited BaseProviderImpl getters; every value sent comes from the caller's request object.
 */
package com.midelia.zhwy.data.impl;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoInfoVo;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoResponseVo;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.zhwy.data.ITvRemoteVideoProvider;
import com.midelia.zhwy.data.ro.EndTvRemoteVideoRo;
import com.midelia.zhwy.data.ro.TvRemoteVideoResponseRo;
import com.midelia.zhwy.modules.common.mvp.provider.BaseProviderImpl;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 智能电视的可视对讲
 */

public class TvRemoteVideoProviderImpl extends BaseProviderImpl implements ITvRemoteVideoProvider {

    @Override
    public Observable<DataValue<RemoteVideoResponseVo>> rptTvVideoResponse(TvRemoteVideoResponseRo remoteVideoResponseRo) {
        return SelrorelFactory.getsTvboxApiSingleton().rptTvVideoResponse(
                remoteVideoResponseRo.getAgreeStatus(),
                remoteVideoResponseRo.getVideoRecordId(),
                remoteVideoResponseRo.getBusiType(),
                remoteVideoResponseRo.getCustGlobalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<RemoteVideoInfoVo>> updateEndTvVideo(EndTvRemoteVideoRo endTvVideoRo) {
        return SelrorelFactory.getsTvboxApiSingleton().updateEndTvVideo(
                endTvVideoRo.getVideoRecordId(),
                endTvVideoRo.getBusiType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
