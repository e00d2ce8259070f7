/*
 * Uploads an audio file and reports a voice message record. The upload wraps the file as an OkHttp
 * request body for the common API singleton. The report sends sender, receiver, message file,
 * content, receiving family and length to the basic common API singleton. Both return a String
 * payload on the Android main thread after running on the io scheduler.
 */
package com.midelia.zhwy.data.impl;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.zhwy.data.IVoiceMessageProvider;
import com.midelia.zhwy.data.ro.RptVoiceMessageRo;
import com.midelia.zhwy.modules.common.mvp.provider.BaseProviderImpl;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoiceMessageProviderImpl extends BaseProviderImpl implements IVoiceMessageProvider {
    @Override
    public Observable<DataValue<String>> uploadVoiceFileToOss(File file) {
        // A RequestBody built from a File reads the file only when the request is written, so the
        // file must still exist when the Observable is subscribed, not just when this method runs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/**"), file);
        return SelrorelFactory.getCommonSingleton().uploadVoiceFileToOss(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<String>> rptVoiceMessage(RptVoiceMessageRo rptVoiceMessageRo) {
        return SelrorelFactory.getBasicCommonApiSingleton().rptVoiceMessageFromCommonBase(
                rptVoiceMessageRo.getBusiType(),
                rptVoiceMessageRo.getSenderId(),
                rptVoiceMessageRo.getReceiveId(),
                rptVoiceMessageRo.getMessageFile(),
                rptVoiceMessageRo.getContent(),
                rptVoiceMessageRo.getRecFamilyId(),
                rptVoiceMessageRo.getMsgLength())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
