/*
 * View contract for the set-password screen: set its title, read the entered password, and start
 * the next screen with a prepared Intent.
 */
package com.midelia.zhwy.modules.login.finger.contract;

import android.content.Intent;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

/**
 * 设置密码页面
 */
public interface ISetPasswordContract extends IBaseContract {
    void setTitle(CharSequence title);

    String getPassword();

    void startNextActivity(Intent intent);
}
