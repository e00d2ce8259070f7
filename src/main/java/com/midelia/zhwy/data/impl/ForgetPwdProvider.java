/*
 * Implements IForgetPwdProvider over the basic-common API: resetting a password with an SMS code,
 * sending that SMS, and checking whether a mobile number is registered. Every call subscribes on
 * the io scheduler and observes on the main thread.
 */
package com.midelia.zhwy.data.impl;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.zhwy.data.IForgetPwdProvider;
import com.midelia.zhwy.data.ro.ForgetPwdRo;
import com.midelia.zhwy.data.ro.IsUserExitRo;
import com.midelia.zhwy.data.ro.SendMsgRo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwdProvider implements IForgetPwdProvider {

    @Override
    public Observable<ReturnValue> forgetPwd(ForgetPwdRo forgetPwdRo) {
        // Argument order is mobile, new password, verification code.
        return SelrorelFactory.getBasicCommonApiSingleton().forgetPwdFromUcBase(forgetPwdRo.getMobile(), forgetPwdRo.getNewPwd(), forgetPwdRo.getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReturnValue> sendMsg(SendMsgRo sendMsgRo) {
        // Sends phone number, action, parameter string and OEM code to the SMS endpoint.
        // LoginProviderImpl.sendMsg makes the same call.
        return SelrorelFactory.getBasicCommonApiSingleton().sendFromSmsBase(sendMsgRo.getPhoneNum(), sendMsgRo.getAction(), sendMsgRo.getParamString(), sendMsgRo.getOemCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<Boolean>> isUserExist(IsUserExitRo isUserExitRo) {
        // Existence is checked per mobile number and OEM code. The Boolean comes back inside a
        // DataValue.
        return SelrorelFactory.getBasicCommonApiSingleton().isUserExistFromUcBase(isUserExitRo.getMobile(), isUserExitRo.getOemCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
