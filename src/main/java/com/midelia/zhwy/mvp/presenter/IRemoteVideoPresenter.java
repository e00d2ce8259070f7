/*
 * Keeps the ids of both call parties and of the video record as getter and setter pairs. It also
 * offers calls to start and end the call, send a text action and report the answer.
 */
package com.midelia.zhwy.mvp.presenter;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;

/**
 * 家庭视频通话的信令：发起、结束、文字消息、应答上报，以及通话双方的标识
 */
public interface IRemoteVideoPresenter extends IBaseActivityPresenter {
    /**
     * This getter and getMobile have no matching setter on this interface.
     */
    String getCustGlobalId();

    String getMobile();

    String getSendFamilyId();

    String getRecipientsFamilyId();

    String getVideoRecordId();

    String getSendCustGlobalId();

    String getRecipientsMobile();

    String getReceiptGlobalId();

    void setRecipientsMobile(String recipientsMobile);

    void setReceiptGlobalId(String receiptGlobalId);

    void setSendCustGlobalId(String sendCustGlobalId);

    void setRecipientsFamilyId(String recipientsFamilyId);

    void setSendFamilyId(String sendFamilyId);

    void setVideoRecordId(String id);

    void sendRemoteVideo();

    void endRemoteVideo();

    /** 0 发送成功，1 失败 */
    int sendRemoteVideoMsg(String action);

    void rptRemoteVideoResponse(String status);
}
