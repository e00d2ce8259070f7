/*
 * Provides the show-phone screen's view contract, a LoginProviderImpl data provider and a
 * ShowPhonePresenterImpl that combines the two. The constructor is private, so getInstant is the
 * only way to create the module and pass the view in.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.data.ILoginProvider;
import com.midelia.zhwy.data.impl.LoginProviderImpl;
import com.midelia.zhwy.modules.login.finger.presenter.IShowPhonePresenter;
import com.midelia.zhwy.modules.login.presenter.ShowPhonePresenterImpl;
import com.midelia.zhwy.modules.setting.finger.contract.IShowPhoneContract;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ShowPhoneModule {
    private IShowPhoneContract mView;

    private ShowPhoneModule(IShowPhoneContract view){
        mView = view;
    }


    @ActivityScope
    @Provides
    IShowPhonePresenter provideIShowPhonePresenter(){
        // The sibling methods are called directly, so each presenter gets its own new
        // LoginProviderImpl regardless of the ActivityScope annotations.
        return new ShowPhonePresenterImpl(provideIShowPhoneView(), provideILoginProvider());
    }
    @ActivityScope
    @Provides
    IShowPhoneContract provideIShowPhoneView(){
        return this.mView;
    }
    @ActivityScope
    @Provides
    ILoginProvider provideILoginProvider(){
        return new LoginProviderImpl();
    }

    public static ShowPhoneModule getInstant(IShowPhoneContract view){
        return new ShowPhoneModule(view);
    }
}
