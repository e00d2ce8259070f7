/*
 * The phone-number screen's view, whose one action opens the change-phone screen.
 */
package com.midelia.zhwy.modules.setting.finger.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * 展示手机号页面
 */
public interface IShowPhoneContract extends IBaseContract {
    void startChangePhoneActivity();
}
