/*
 * View contract for the change-password screen, adding one confirm action to the base view.
 */
package com.midelia.zhwy.modules.login.finger.contract;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * 修改密码页面
 */
public interface IChangePasswordContract extends IBaseContract {
    void confirm();
}
