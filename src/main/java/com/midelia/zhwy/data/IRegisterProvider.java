/*
 * Declares the registration flow: collecting device information, sending an SMS message,
 * registering a customer, checking whether a user exists, and logging in afterwards.
 */
package com.midelia.zhwy.data;

import android.content.Context;

import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.basiccommon.CustomerVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.zhwy.data.ro.IsUserExitRo;
import com.midelia.zhwy.data.ro.LoginRo;
import com.midelia.zhwy.data.ro.MobileInfoBean;
import com.midelia.zhwy.data.ro.RegisterRo;
import com.midelia.zhwy.data.ro.SendMsgRo;

import rx.Observable;

public interface IRegisterProvider {
    /**
     * Runs synchronously, like the ILoginProvider method of the same signature.
     */
    MobileInfoBean getMobileInfo(Context context);

    Observable<ReturnValue> sendMsg(SendMsgRo sendMsgRo);

    Observable<DataValue<CustomerVo>> register(RegisterRo registerRo);

    Observable<DataValue<CustLoginVo>> login(LoginRo loginRo);

    Observable<DataValue<Boolean>> isUserExist(IsUserExitRo isUserExitRo);


}
