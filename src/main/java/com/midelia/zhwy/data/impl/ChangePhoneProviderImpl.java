/*
 * Changes the account's mobile number through the basic-common UcBase API.
 */
package com.midelia.zhwy.data.impl;

import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.zhwy.data.IChangePhoneProvider;
import com.midelia.zhwy.data.ro.ModifyMobileRo;

import rx.Observable;

public class ChangePhoneProviderImpl implements IChangePhoneProvider {
    @Override
    public Observable<ReturnValue> modifyMobile(ModifyMobileRo modifyMobileRo) {
        // The new mobile is passed before the old one. No schedulers are applied, so the
        // subscriber chooses the threads.
        return SelrorelFactory.getBasicCommonApiSingleton().modifyMobileFromUcBase(modifyMobileRo.getnMobile(),modifyMobileRo.getoMobile());
    }
}
