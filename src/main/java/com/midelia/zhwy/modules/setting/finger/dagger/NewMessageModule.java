/*
 * Supplies the new-message settings presenter, built from a NewMessageRemindProvider and the
 * screen's view held by the module. That view comes from the constructor and is also bound as
 * INewMessageRemindContract.
 */
package com.midelia.zhwy.modules.setting.finger.dagger;

import com.midelia.zhwy.data.INewMessageRemindProvider;
import com.midelia.zhwy.data.impl.NewMessageRemindProvider;
import com.midelia.zhwy.modules.setting.finger.contract.INewMessageRemindContract;
import com.midelia.zhwy.modules.setting.finger.presenter.INewMessageRemindPresenter;
import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.presenter.impl.NewMessageRemindPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class NewMessageModule {
    private INewMessageRemindContract mView;

    public NewMessageModule(INewMessageRemindContract view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    INewMessageRemindPresenter provideINewMessagePresenter() {
        // The arguments come from direct calls, provider first, so the presenter gets its own
        // provider instance along with the module's view.
        return new NewMessageRemindPresenterImpl(provideINewMessageProvider(), provideINewMesaageContract());
    }

    @ActivityScope
    @Provides
    INewMessageRemindContract provideINewMesaageContract() {
        return mView;
    }

    @ActivityScope
    @Provides
    INewMessageRemindProvider provideINewMessageProvider() {
        return new NewMessageRemindProvider();
    }
}
