/*
 * Builds registration presenters for Dagger around the single IBaseContract passed to the
 * constructor. Both presenter methods return a new RegisterPresenterImpl wired to that contract
 * and to a fresh RegisterProviderImpl. One implementation therefore serves as both
 * IHandleVerityPresenter and ISetPasswordPresenter.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.data.IRegisterProvider;
import com.midelia.zhwy.data.impl.RegisterProviderImpl;
import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;
import com.midelia.zhwy.modules.login.IHandleVerityPresenter;
import com.midelia.zhwy.modules.login.finger.contract.IGetVerityCodeContract;
import com.midelia.zhwy.modules.login.finger.contract.ISetPasswordContract;
import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;
import com.midelia.zhwy.modules.login.presenter.RegisterPresenterImpl;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {
    private IBaseContract contract;
    private IGetVerityCodeContract getVerityContract;
    private ISetPasswordContract setPwContract;

    public RegisterModule(IBaseContract contract) {
        this.contract = contract;
    }

    @ActivityScope
    @Provides
    IHandleVerityPresenter provideIHandlerVerityPresenter(){
        // Direct calls bypass Dagger, so this presenter and the one from
        // provideISetPasswordPresenter hold separate RegisterProviderImpl instances even within
        // one activity scope.
        return new RegisterPresenterImpl(provideBaseContract(),provideRegisterProvider());
    }

    @ActivityScope
    @Provides
    ISetPasswordPresenter provideISetPasswordPresenter(){
        return new RegisterPresenterImpl(provideBaseContract(),provideRegisterProvider());
    }

    @ActivityScope
    @Provides
    IBaseContract provideBaseContract(){
        // The constructor argument is returned as is; the direct calls in the presenter methods
        // skip the factory's null check on it.
        return contract;
    }

    @ActivityScope
    @Provides
    IRegisterProvider provideRegisterProvider(){
        return new RegisterProviderImpl();
    }
}
