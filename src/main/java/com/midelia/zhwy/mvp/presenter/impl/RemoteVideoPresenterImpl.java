/*
 * Starts, ends and answers a client-side remote video call by building request objects, sending
 * them through the provider and reporting status to the intercom view. The call's identifiers
 * (record id, sending and receiving family ids, global ids, recipient mobile) live in fields that
 * callers fill through the setters before sendRemoteVideo runs. sendRemoteVideo stores the record
 * id from a successful response, and endRemoteVideo and rptRemoteVideoResponse later read that id.
 * The caller's own global id and mobile are fetched from the provider on every read. Each network
 * call returns an observable that is subscribed to here, and its result is handled in callbacks.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.data.IRemoteVideoProvider;
import com.midelia.zhwy.data.impl.RemoteVideoProviderImpl;
import com.midelia.zhwy.data.ro.EndRemoteVideoRo;
import com.midelia.zhwy.data.ro.RemoteVideoResponseRo;
import com.midelia.zhwy.data.ro.SendMsgRo;
import com.midelia.zhwy.data.ro.SendRemoteVideoRo;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.mvp.contract.IVideoIntercomContract;
import com.midelia.zhwy.mvp.presenter.IRemoteVideoPresenter;

public class RemoteVideoPresenterImpl extends BasePresenterImpl implements IRemoteVideoPresenter {

    private IVideoIntercomContract mIVideoIntercomContract;//视图层
    /**
     * Sent as the remote type in the start request built by sendRemoteVideo.
     */
    private static final String KEY_CLIENT="1";//客户端
    private static final String KEY_Success = "1";
    /**
     * Set only when a start response has status "1" and a non-null record id; the end and response
     * requests send whatever value is held here.
     */
    private String videoRecordId = "";//视频记录Id
    private String RecipientsFamilyId = "";
    private String SendFamilyId = "";
    private String SendCustGlobalId = "";
    private String receiptGlobalId = "";
    private String recipientsMobile = "";
    /**
     * Written by the sendRemoteVideoMsg callbacks: 0 after a successful result, 1 after a failed
     * result or an error.
     */
    int staus = 0;
    /**
     * The provider is built here rather than passed in, so every network call of this presenter
     * goes through RemoteVideoProviderImpl.
     */
    private IRemoteVideoProvider mIRemoteVideoProvider = new RemoteVideoProviderImpl();

    public RemoteVideoPresenterImpl(IVideoIntercomContract iVideoIntercomContract){
        this.mIVideoIntercomContract = iVideoIntercomContract;
    }

    @Override
    public String getCustGlobalId() {
        // Not cached: each call asks the provider again, so the value always reflects the
        // provider's current user info.
        return mIRemoteVideoProvider.getUseInfo(2);
    }

    @Override
    public String getMobile() {
        return mIRemoteVideoProvider.getUseInfo(3);
    }

    @Override
    public String getSendFamilyId() {
        return SendFamilyId;
    }

    @Override
    public String getRecipientsFamilyId() {
        return RecipientsFamilyId;
    }

    @Override
    public String getVideoRecordId() {
        return videoRecordId;
    }

    @Override
    public String getSendCustGlobalId() {return SendCustGlobalId;}

    @Override
    public String getRecipientsMobile() {return recipientsMobile;}

    @Override
    public String getReceiptGlobalId() { return receiptGlobalId; }

    @Override
    public void setRecipientsMobile(String recipientsMobile) {this.recipientsMobile = recipientsMobile;}

    @Override
    public void setReceiptGlobalId(String receiptGlobalId) {this.receiptGlobalId = receiptGlobalId;}

    @Override
    public void setSendCustGlobalId(String sendCustGlobalId) {SendCustGlobalId  = sendCustGlobalId;
    }

    @Override
    public void setRecipientsFamilyId(String recipientsFamilyId) {RecipientsFamilyId = recipientsFamilyId;
    }

    @Override
    public void setSendFamilyId(String sendFamilyId) {SendFamilyId = sendFamilyId;}

    @Override
    public void setVideoRecordId(String id) {videoRecordId = id;}

    @Override
    public void sendRemoteVideo() {
        // The view shows status code 1 with the "requesting" text before the request goes out;
        // every failure path below reuses code 1 with a retry message.
        mIVideoIntercomContract.ShowConnectStaus(1,"视频请求中...");
        SendRemoteVideoRo _SendRemoteVideoRo = new SendRemoteVideoRo();
        // Box and device ids stay null, so only the client-side fields identify the caller and the
        // recipient.
        _SendRemoteVideoRo.setBoxGlobalId(null);
        _SendRemoteVideoRo.setCustGlobalId(getCustGlobalId());
        _SendRemoteVideoRo.setDeviceGlobalId(null);
        _SendRemoteVideoRo.setSnedMobile(getMobile());
        _SendRemoteVideoRo.setRecipientsMobile(getRecipientsMobile());
        _SendRemoteVideoRo.setRemoteType(KEY_CLIENT);
        _SendRemoteVideoRo.setSendFamilyId(getSendFamilyId());
        _SendRemoteVideoRo.setRecipientsFamilyId(getRecipientsFamilyId());
        // Callback flow: a successful result with data is checked for status "1" (store the record
        // id) or "2" (show failure); other status values and null data leave the view as it is,
        // while an unsuccessful result or an error shows the failure text.
        mIRemoteVideoProvider.sendRemoteVideo(_SendRemoteVideoRo).subscribe(
                value -> {
                    if (value.isSuccess()) {
                        if(value.getData() != null ) {
                            //STATUS 1成功、2失败
                            if (value.getData().getStatus().equals("1")) {
                                // A success without a record id keeps the previous id, so a later
                                // end or response request would reuse it.
                                if(value.getData().getVideoRecordId() != null){
                                    setVideoRecordId(value.getData().getVideoRecordId());
                                }
                            }
                            if(value.getData().getStatus().equals("2")) {
                                mIVideoIntercomContract.ShowConnectStaus(1,"请求发送失败,请稍后重试...");
                            }
                        }
                    } else {
                        mIVideoIntercomContract.ShowConnectStaus(1,"请求发送失败,请稍后重试...");
                    }
                },
                error -> {
                    mIVideoIntercomContract.ShowConnectStaus(1,"请求发送失败,请稍后重试...");
                });
    }

    @Override
    public void endRemoteVideo() {
        // Uses the record id stored by sendRemoteVideo; if no start response stored one, the
        // field's initial value is sent.
        EndRemoteVideoRo _EndRemoteVideoRo = new EndRemoteVideoRo(getVideoRecordId(),getCustGlobalId(),"1");
        // On success with status "1" the end is only logged; unsuccessful results and errors
        // change nothing in the view.
        mIRemoteVideoProvider.updateEndRemoteVideo(_EndRemoteVideoRo).subscribe(
                value -> {
                    if (value.isSuccess()) {
                        if(value.getData().getStatus().equals("1")){
                            LogUtils.e("RemoteVideoPresenterImpl","endRemoteVideo(RemoteVideoPresenterImpl.java:145)结束视频");
                        }
                    }
                },
                error -> {
                });
    }

    @Override
    public int sendRemoteVideoMsg(String action) {
        SendMsgRo _SendMsgRo = new SendMsgRo();
        _SendMsgRo.setAction(action);
        // The recipients' family id goes into the param string, and the caller's global id goes
        // into the phone number field.
        _SendMsgRo.setParamString(getRecipientsFamilyId());
        _SendMsgRo.setPhoneNum(getCustGlobalId());
        mIRemoteVideoProvider.sendRemoteVideoMsg(_SendMsgRo).subscribe(
                value -> {
                    if (value.isSuccess()) {
                        staus = 0;
                    } else {
                        staus = 1;
                    }
                },
                error -> {
                    staus = 1;
                });
        // Returns the value staus holds at the moment of return; the subscription callbacks set it
        // to 0 on success and to 1 on failure or error.
        return staus;
    }

    @Override
    public void rptRemoteVideoResponse(String status) {
        RemoteVideoResponseRo _RemoteVideoResponseRo = new RemoteVideoResponseRo();
        // The answer refers to the call through the stored record id, so setVideoRecordId must
        // have run before this for the report to match a call.
        _RemoteVideoResponseRo.setVideoRecordId(getVideoRecordId());
        _RemoteVideoResponseRo.setDeviceGlobalId(null);
        _RemoteVideoResponseRo.setBoxGlobalId(null);
        _RemoteVideoResponseRo.setCustGlobalId(getCustGlobalId());
        _RemoteVideoResponseRo.setStatus(status);
        _RemoteVideoResponseRo.setResponseType("1");
        // The result and any error are not passed back to the view or the caller.
        mIRemoteVideoProvider.rptRemoteVideoResponse(_RemoteVideoResponseRo).subscribe(
                value -> value.isSuccess(),
                error -> {
                });
    }
}
