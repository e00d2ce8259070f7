/*
 * Supplies the voice-message presenter, its provider and its view to an ActivityScope graph. The
 * view comes in through getInstant and is kept in mView. The presenter method assembles
 * VoiceMessagePresenterImpl from this module's own view and provider methods.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.data.IVoiceMessageProvider;
import com.midelia.zhwy.data.impl.VoiceMessageProviderImpl;
import com.midelia.zhwy.mvp.contract.IVoiceMessagContract;
import com.midelia.zhwy.mvp.presenter.IVoiceMessagePresenter;
import com.midelia.zhwy.mvp.presenter.impl.VoiceMessagePresenterImpl;

import dagger.Provides;

@dagger.Module
public class VoiceMessageModule {

    /**
     * Written only by the private constructor. A null view is not checked and flows into the
     * presenter.
     */
    IVoiceMessagContract mView;

    private VoiceMessageModule(IVoiceMessagContract mView) {
        this.mView = mView;
    }

    @Provides
    @ActivityScope
    IVoiceMessagePresenter provideICameraSettingsPresenter() {
        // Unlike the other two modules, this constructor takes the view first and the provider
        // second. Each call also creates a new VoiceMessageProviderImpl.
        return new VoiceMessagePresenterImpl(
                provideICameraSettingsView(),
                provideICameraSettingsProvider());
    }

    @Provides
    @ActivityScope
    IVoiceMessagContract provideICameraSettingsView() {
        return mView;
    }

    @Provides
    @ActivityScope
    IVoiceMessageProvider provideICameraSettingsProvider() {
        return new VoiceMessageProviderImpl();
    }

    /**
     * Only public way to create the module, because the constructor is private.
     */
    public static VoiceMessageModule getInstant(IVoiceMessagContract iView) {
        return new VoiceMessageModule(iView);
    }
}
