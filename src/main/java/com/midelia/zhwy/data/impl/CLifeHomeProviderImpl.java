/*
 * Implements ICLifeHomeProvider by calling a third-party API for a random code and the
 * basic-common API to create or find a customer certificate. Each call subscribes on the io
 * scheduler and delivers to the Android main thread, so subscribers can update views directly.
 */
package com.midelia.zhwy.data.impl;

import com.selrorel.lib.restapi.vo.basiccommon.CustCertificateVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.zhwy.data.ICLifeHomeProvider;
import com.midelia.zhwy.modules.common.mvp.provider.BaseProviderImpl;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CLifeHomeProviderImpl extends BaseProviderImpl implements ICLifeHomeProvider {
    @Override
    public Observable<DataValue<String>> getRandomCode(String clientId, String nonce, String signature) {
        // Passes clientId, nonce and signature through unchanged, in that order.
        return SelrorelFactory.getmThirdApi().getRandomCode(clientId,nonce,signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReturnValue> createCustCertificate(String random, String name, String certificateNum, String oemCode) {
        // The arguments go to the UcBase certificate call in the order random, name, certificate
        // number, OEM code.
        return SelrorelFactory.getBasicCommonApiSingleton().createCustCertificateFromUcBase(random,name,certificateNum,oemCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<CustCertificateVo>> findCustCertificate(String globalId, String oemCode) {
        // Looks up the certificate by globalId and OEM code.
        return SelrorelFactory.getBasicCommonApiSingleton().findCustCertificateFromUcBase(globalId,oemCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
