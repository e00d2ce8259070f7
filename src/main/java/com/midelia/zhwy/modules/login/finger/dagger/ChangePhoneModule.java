/*
 * Supplies the change-phone screen's presenter, view and phone-change provider to the injector,
 * built around the view passed to getInstant. The presenter is typed as
 * RegisterSetPwComponent.IChangePhonePresenter and is built from that view and a new
 * ChangePhoneProviderImpl.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.data.IChangePhoneProvider;
import com.midelia.zhwy.data.impl.ChangePhoneProviderImpl;
import com.midelia.zhwy.modules.login.finger.contract.IChangePhoneContract;
import com.midelia.zhwy.modules.login.finger.presenter.ChangePhonePresenterImpl;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangePhoneModule {
    private IChangePhoneContract mView;

    /**
     * Private, so instances come only from getInstant.
     */
    private ChangePhoneModule(IChangePhoneContract mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    RegisterSetPwComponent.IChangePhonePresenter provideIChangePhonePresenter(){
        // Calls the sibling methods directly, so each presenter gets its own
        // ChangePhoneProviderImpl.
        return new ChangePhonePresenterImpl(provideIChangePhoneView(),provideIChangePhoneProvider());
    }
    @ActivityScope
    @Provides
    IChangePhoneContract provideIChangePhoneView(){
        return mView;
    }
    @ActivityScope
    @Provides
    IChangePhoneProvider provideIChangePhoneProvider(){
        return new ChangePhoneProviderImpl();
    }

    public static ChangePhoneModule getInstant(IChangePhoneContract contract){
        return new ChangePhoneModule(contract);
    }
}
