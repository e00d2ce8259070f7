/*
 * Activity-scoped Dagger component that fills RegisterSetPwActivity from RegisterModule. It also
 * nests IChangePhonePresenter, a presenter contract that changes a phone number from the old to
 * the new value, exits, and logs out.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.common.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.modules.login.finger.RegisterSetPwActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 注册：设置密码
 */
@ActivityScope
@Component(modules = RegisterModule.class)
public interface RegisterSetPwComponent {
    void inject(RegisterSetPwActivity activity);

    /**
     * 更改手机号 Presenter
     */
    interface IChangePhonePresenter extends IBaseActivityPresenter {
        void modify(String newMobile, String oldMobile);

        void exit();

        void logout();
    }
}
