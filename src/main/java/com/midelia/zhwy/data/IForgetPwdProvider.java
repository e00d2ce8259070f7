/*
 * Declares the password-reset operations: reset with a verification code, request an SMS message,
 * and check whether a user exists. Each is returned as an RxJava Observable.
 */
package com.midelia.zhwy.data;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.zhwy.data.ro.ForgetPwdRo;
import com.midelia.zhwy.data.ro.IsUserExitRo;
import com.midelia.zhwy.data.ro.SendMsgRo;

import rx.Observable;

public interface IForgetPwdProvider {
    Observable<ReturnValue> forgetPwd(ForgetPwdRo forgetPwdRo);

    Observable<ReturnValue> sendMsg(SendMsgRo sendMsgRo);

    Observable<DataValue<Boolean>> isUserExist(IsUserExitRo isUserExitRo);
}
