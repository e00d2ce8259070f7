/*
 * Supplies the activity-scoped bindings for the main tab screen: the contract passed to the
 * constructor, a new MainTabProvider, and the presenter built from both.
 */
package com.midelia.zhwy.modules.homepage.dagger;

import com.midelia.zhwy.data.IMainTabProvider;
import com.midelia.zhwy.data.impl.MainTabProvider;
import com.midelia.zhwy.modules.homepage.base.contract.IMainTabContract;
import com.midelia.zhwy.modules.homepage.base.presenter.BaseMainTabPresenter;
import com.midelia.zhwy.modules.homepage.presenter.MainTabActivityPresenterImpl;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MainTabModule {
    IMainTabContract contract;

    public MainTabModule(IMainTabContract contract) {
        this.contract = contract;
    }

    @ActivityScope
    @Provides
    IMainTabContract provideIMainTabContract() {
        return contract;
    }

    @ActivityScope
    @Provides
    IMainTabProvider provideIMainTabProvider() {
        return new MainTabProvider();
    }

    @ActivityScope
    @Provides
    BaseMainTabPresenter provideIMainTabPresenter() {
        // Calls provideIMainTabProvider directly instead of taking it as a parameter, so the
        // presenter gets its own new MainTabProvider and not the scoped binding.
        return new MainTabActivityPresenterImpl(contract, provideIMainTabProvider());
    }

}
