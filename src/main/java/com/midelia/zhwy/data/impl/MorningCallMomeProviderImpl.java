package com.midelia.zhwy.data.impl;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.zhwy.data.IMorningCallMomeProvider;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads a voice memo the same way VoiceMessageProviderImpl uploads a voice message. The file is
 * read when the request is written, so it must still exist then.
 */
public class MorningCallMomeProviderImpl implements IMorningCallMomeProvider {
    @Override
    public Observable<DataValue<String>> uploadVoiceFileToOss(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/**"), file);
        return SelrorelFactory.getCommonSingleton().uploadVoiceFileToOss(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
