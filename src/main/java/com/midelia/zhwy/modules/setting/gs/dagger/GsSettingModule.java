/*
 * Supplies the gs settings presenter, a GsSettingPresenterImpl wrapping the view given to the
 * constructor. The view is also bound as GsSettingContract.BaseView, and in the activity scope
 * each binding is made once per component.
 */
package com.midelia.zhwy.modules.setting.gs.dagger;

import com.midelia.zhwy.modules.setting.gs.contract.GsSettingContract;
import com.midelia.zhwy.modules.setting.gs.presenter.GsSettingPresenterImpl;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class GsSettingModule {
    private GsSettingContract.BaseView mView;

    public GsSettingModule(GsSettingContract.BaseView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    GsSettingContract.BasePresenter provideBasePresenter() {
        return new GsSettingPresenterImpl(provideContract());
    }

    @ActivityScope
    @Provides
    GsSettingContract.BaseView provideContract() {
        return mView;
    }
}
