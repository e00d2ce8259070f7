package com.midelia.zhwy.data;

import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.zhwy.data.ro.ChangePwdRo;

import rx.Observable;

/**
 * Changes the password of the logged-in user.
 */
public interface IChangePwdProvider {
    Observable<ReturnValue> changePwd(ChangePwdRo changePwdRo);
}
