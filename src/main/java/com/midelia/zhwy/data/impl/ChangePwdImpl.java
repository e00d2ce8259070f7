/*
 * Changes a password through the basic-common UcBase API, keyed by mobile number.
 */
package com.midelia.zhwy.data.impl;

import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.base.http.o.SelrorelFactory;
import com.midelia.zhwy.data.IChangePwdProvider;
import com.midelia.zhwy.data.ro.ChangePwdRo;

import rx.Observable;

public class ChangePwdImpl implements IChangePwdProvider {
    @Override
    public Observable<ReturnValue> changePwd(ChangePwdRo changePwdRo) {
        // Argument order is mobile, old password, new password. No schedulers are applied here.
        return SelrorelFactory.getBasicCommonApiSingleton().changePwdFromUcBase(changePwdRo.getMobile(), changePwdRo.getOldpassword(), changePwdRo.getNewpassword());
    }
}
