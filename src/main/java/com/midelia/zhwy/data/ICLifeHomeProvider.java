package com.midelia.zhwy.data;

import com.selrorel.lib.restapi.vo.basiccommon.CustCertificateVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import rx.Observable;

/**
 * CLife home calls: a random code for the CLife sign-in, and the user's stored certificate.
 */
public interface ICLifeHomeProvider {
    Observable<DataValue<String>> getRandomCode(String clientId, String nonce, String signature);

    Observable<ReturnValue> createCustCertificate(String random, String name, String certificateNum, String oemCode);

    Observable<DataValue<CustCertificateVo>> findCustCertificate(String globalId, String oemCode);
}
