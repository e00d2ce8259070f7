package com.midelia.zhwy.modules.login.finger.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * 更改手机号页面
 */
public interface IChangePhoneContract extends IBaseContract {
}
