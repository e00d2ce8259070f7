package com.midelia.zhwy.data;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.tvbox.RemoteVideoInfoVo;
import com.midelia.zhwy.data.ro.EndRemoteVideoRo;
import com.midelia.zhwy.data.ro.RemoteVideoResponseRo;
import com.midelia.zhwy.data.ro.SendMsgRo;
import com.midelia.zhwy.data.ro.SendRemoteVideoRo;

import rx.Observable;

/**
 * Video calls between the phone and a family TV: request, answer, end, and the SMS that tells
 * the callee. getUseInfo gives 1 the sender's family id, 2 the customer global id, 3 the mobile.
 */
public interface IRemoteVideoProvider {
    Observable<DataValue<RemoteVideoInfoVo>> sendRemoteVideo(SendRemoteVideoRo remoteVideoRo);

    Observable<DataValue<RemoteVideoInfoVo>> updateEndRemoteVideo(EndRemoteVideoRo remoteVideoRo);

    Observable<ReturnValue> sendRemoteVideoMsg(SendMsgRo remoteVideoRo);

    Observable<ReturnValue> rptRemoteVideoResponse(RemoteVideoResponseRo remoteVideoResponseRo);

    String getUseInfo(int id);
}
