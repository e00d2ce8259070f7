/*
 * Supplies the settings presenter, a SettingPresenterImpl built around the view given to the
 * constructor, which is also bound as ISettingContract. DaggerSettingComponent refuses to build
 * without an instance of this module.
 */
package com.midelia.zhwy.modules.setting.finger.dagger;

import com.midelia.zhwy.modules.login.finger.presenter.ISettingPresenter;
import com.midelia.zhwy.modules.setting.finger.contract.ISettingContract;
import com.midelia.zhwy.modules.setting.finger.presenter.SettingPresenterImpl;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {
    private ISettingContract mView;

    public SettingModule(ISettingContract view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    ISettingPresenter provideISettingPresenter() {
        return new SettingPresenterImpl(provideISettingContract());
    }

    @ActivityScope
    @Provides
    ISettingContract provideISettingContract() {
        return mView;
    }
}
