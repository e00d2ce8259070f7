/*
 * Supplies the login screen's view contracts, data provider and presenter to Dagger. The presenter
 * is built from this module's own view and a new LoginProviderImpl. Instances come either from the
 * public constructor taking an IGetVerityCodeContract or from getInstant with an ILoginContract.
 * Each path fills only its own field.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.data.ILoginProvider;
import com.midelia.zhwy.data.impl.LoginProviderImpl;
import com.midelia.zhwy.modules.login.ILoginContract;
import com.midelia.zhwy.modules.login.ILoginPresenter;
import com.midelia.zhwy.modules.login.finger.contract.IGetVerityCodeContract;
import com.midelia.zhwy.modules.login.presenter.LoginPresenterImpl;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private ILoginContract mView;
    private IGetVerityCodeContract contract;

    private LoginModule(ILoginContract view){
        this.mView=view;
    }
    public LoginModule(IGetVerityCodeContract contract){
        this.contract = contract;
    }
    @ActivityScope
    @Provides
    ILoginPresenter provideILoginPresenter(){
        // The sibling methods are called directly, not through Dagger, so each presenter gets a
        // fresh LoginProviderImpl and whatever view is stored in mView.
        return new LoginPresenterImpl(provideILoginView(), provideILoginProvider());
    }
    @ActivityScope
    @Provides
    ILoginContract provideILoginView(){
        return this.mView;
    }
    @ActivityScope
    @Provides
    IGetVerityCodeContract provideIGetVerityContract(){
        return this.contract;
    }
    @ActivityScope
    @Provides
    ILoginProvider provideILoginProvider(){
        return new LoginProviderImpl();
    }

    public static LoginModule getInstant(ILoginContract view){
        return new LoginModule(view);
    }
}
