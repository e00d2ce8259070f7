/*
 * Uploads a recorded voice file through the provider and passes the returned string to the
 * contract, and separately reports a voice message built from the caller's values. Results arrive
 * in subscription callbacks. Every rejected or failed response is turned into an error toast
 * (upload) or rptFail (report), so the view hears about each outcome.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.lib.base.utils.LogUtils;
import com.midelia.lib.base.utils.ToastUtil;
import com.midelia.zhwy.data.IVoiceMessageProvider;
import com.midelia.zhwy.data.ro.RptVoiceMessageRo;
import com.midelia.zhwy.modules.common.mvp.presenter.BasePresenterImpl;
import com.midelia.zhwy.mvp.contract.IVoiceMessagContract;
import com.midelia.zhwy.mvp.presenter.IVoiceMessagePresenter;

import java.io.File;

public class VoiceMessagePresenterImpl extends BasePresenterImpl implements IVoiceMessagePresenter {
    private IVoiceMessagContract mContract;
    private IVoiceMessageProvider mProvider;

    public VoiceMessagePresenterImpl(IVoiceMessagContract contract,IVoiceMessageProvider provider){
        this.mContract = contract;
        this.mProvider = provider;
    }

    @Override
    public void uploadVoiceFileToOss(File file) {
        mProvider.uploadVoiceFileToOss(file).subscribe((DataValue<String> stringDataValue) -> {
            // The success flag and the code equal to DataValue.SUCCESS must both hold. If either
            // fails, the error toast is shown through the contract and nothing is passed on.
            if(!stringDataValue.isSuccess() || !DataValue.SUCCESS.equals(stringDataValue.getCode())){
                mContract.showToast("录音文件出错，请重新录制！");
                return;
            }

            // An empty returned string also counts as a failed upload. This toast goes straight
            // through ToastUtil rather than through the contract.
            if(stringDataValue.getData().length() == 0){
                ToastUtil.show("录音文件出错，请重新录制！");
                return;
            }
            mContract.uploadVoiceFileToOss(stringDataValue.getData());
        }, e-> {
            mContract.showToast("录音文件出错，请重新录制！");
            LogUtils.e(e);
        });
    }

    @Override
    public void rptVoiceMessage(String receiveId, String messageFile, String content, String recFamilyId, int msgLength) {
        RptVoiceMessageRo rptVoiceMessageRo = new RptVoiceMessageRo();
        // The business type is always sent as "1". The sender id comes from the provider, not from
        // the caller.
        rptVoiceMessageRo.setBusiType("1");
        rptVoiceMessageRo.setReceiveId(receiveId);
        rptVoiceMessageRo.setSenderId(mProvider.getCustGlobalId());
        rptVoiceMessageRo.setMessageFile(messageFile);
        rptVoiceMessageRo.setContent(content);
        rptVoiceMessageRo.setRecFamilyId(recFamilyId);
        rptVoiceMessageRo.setMsgLength(msgLength);
        mProvider.rptVoiceMessage(rptVoiceMessageRo).subscribe((DataValue<String> voidDataValue) -> {
            // Success needs both the flag and the matching code. Any other response, like a stream
            // error, ends in rptFail.
            if(voidDataValue.isSuccess() && DataValue.SUCCESS.equals(voidDataValue.getCode())){
                mContract.rptSuc();
                return;
            }else{
                mContract.rptFail();
            }
        }, e -> {
            mContract.rptFail();
            LogUtils.e(e);
        });
    }

}
