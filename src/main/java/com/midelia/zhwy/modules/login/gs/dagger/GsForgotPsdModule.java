/*
 * Supplies the forgot-password phone-number screen's presenter. The module holds the screen's
 * view, exposes it as the general IBaseContract, and the presenter is built from that view and a
 * ForgetPwdProvider.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.data.IForgetPwdProvider;
import com.midelia.zhwy.data.impl.ForgetPwdProvider;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.modules.login.gs.contract.GsForgotPsdContract;
import com.midelia.zhwy.modules.login.gs.presenter.GsForgotPsdPresenterIml;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class GsForgotPsdModule {
    private GsForgotPsdContract.BaseView mView;

    public GsForgotPsdModule(GsForgotPsdContract.BaseView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    IBaseContract provideBaseContract() {
        return mView;
    }

    @ActivityScope
    @Provides
    GsForgotPsdContract.BasePresenter provideBasePresenter() {
        // Both arguments come from direct calls, so the presenter gets a new ForgetPwdProvider
        // separate from the scoped IForgetPwdProvider binding.
        return new GsForgotPsdPresenterIml(provideBaseContract(), provideForgetPwdProvider());
    }

    @ActivityScope
    @Provides
    IForgetPwdProvider provideForgetPwdProvider() {
        return new ForgetPwdProvider();
    }
}
