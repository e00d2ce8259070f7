/*
 * Supplies the change-password screen's presenter, view and password-change provider to the
 * injector. All three are built around one view reference, captured when getInstant creates the
 * module. The presenter is built from that view and a new ChangePwdImpl.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.data.IChangePwdProvider;
import com.midelia.zhwy.data.impl.ChangePwdImpl;
import com.midelia.zhwy.modules.login.finger.contract.IChangePasswordContract;
import com.midelia.zhwy.modules.login.finger.presenter.ChangePasswordPresenterIml;
import com.midelia.zhwy.modules.login.finger.presenter.IChangePasswordPresenter;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangePasswordModule {

    IChangePasswordContract mView;

    /**
     * Private, so instances come only from getInstant, which always stores the view it is given.
     */
    private ChangePasswordModule(IChangePasswordContract mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    IChangePasswordPresenter provideIChangePasswordPresenter(){
        // Calls the sibling provide methods directly, so every call here creates its own
        // ChangePwdImpl instead of reusing one.
        return new ChangePasswordPresenterIml(provideIChangePasswordView(), provideIChangePwdProvider());
    }
    @ActivityScope
    @Provides
    IChangePasswordContract provideIChangePasswordView(){
        return mView;
    }
    @ActivityScope
    @Provides
    IChangePwdProvider provideIChangePwdProvider(){
        return new ChangePwdImpl();
    }

    public static ChangePasswordModule getInstant(IChangePasswordContract view){
        return new ChangePasswordModule(view);
    }
}
