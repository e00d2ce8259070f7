/*
 * Supplies the change-password screen's presenter and its password data provider, both built
 * around the view passed to getInstant. The constructor is private, so getInstant is the only way
 * to make the module.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.data.IChangePwdProvider;
import com.midelia.zhwy.data.impl.ChangePwdImpl;
import com.midelia.zhwy.modules.login.gs.contract.GsChangePsdContract;
import com.midelia.zhwy.modules.login.gs.presenter.GsChangePsdPresenterIml;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class GsChangePasswordModule {
    private GsChangePsdContract.BaseView mView;

    private GsChangePasswordModule(GsChangePsdContract.BaseView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    GsChangePsdContract.BasePresenter provideBasePresenter() {
        // The provider argument comes from a plain method call, so this presenter gets its own
        // ChangePwdImpl, not the instance scoped to the provider binding.
        return new GsChangePsdPresenterIml(mView, provideIChangePwdProvider());
    }

    @ActivityScope
    @Provides
    IChangePwdProvider provideIChangePwdProvider() {
        return new ChangePwdImpl();
    }

    public static GsChangePasswordModule getInstant(GsChangePsdContract.BaseView view) {
        return new GsChangePasswordModule(view);
    }
}
