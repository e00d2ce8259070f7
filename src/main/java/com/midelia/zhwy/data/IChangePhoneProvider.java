package com.midelia.zhwy.data;

import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.zhwy.data.ro.ModifyMobileRo;

import rx.Observable;

/**
 * Changes the mobile number the account is bound to.
 */
public interface IChangePhoneProvider {
    Observable<ReturnValue> modifyMobile(ModifyMobileRo modifyMobileRo);
}
