/*
 * Declares the two server calls of a relayed TV-to-TV video call: answering it and ending it. Each
 * returns an Observable with a DataValue result.
 */
package com.midelia.zhwy.data;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoInfoVo;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoResponseVo;
import com.midelia.zhwy.data.ro.EndTvRemoteVideoRo;
import com.midelia.zhwy.data.ro.TvRemoteVideoResponseRo;
import com.midelia.zhwy.modules.common.mvp.provider.IBaseProvider;

import rx.Observable;

/**
 * Answers and ends a TV-to-TV video call relayed through the phone.
 */
public interface ITvRemoteVideoProvider extends IBaseProvider {
    /**
     * The result of the answer comes back as a RemoteVideoResponseVo.
     */
    Observable<DataValue<RemoteVideoResponseVo>> rptTvVideoResponse(TvRemoteVideoResponseRo remoteVideoResponseRo);

    /**
     * Closes the call named in the request; the result is a RemoteVideoInfoVo.
     */
    Observable<DataValue<RemoteVideoInfoVo>> updateEndTvVideo(EndTvRemoteVideoRo endTvVideoRo);
}
