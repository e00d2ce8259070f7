/*
 * Supplies the TV remote video presenter, its provider and its view to an ActivityScope graph. The
 * view arrives through getInstant and is stored in mView. The presenter method assembles
 * TvRemoteVideoPresenterImpl by calling the provider and view methods of this same module.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.data.ITvRemoteVideoProvider;
import com.midelia.zhwy.data.impl.TvRemoteVideoProviderImpl;
import com.midelia.zhwy.mvp.contract.ITvRemoteVideoContact;
import com.midelia.zhwy.mvp.presenter.ITvRemoteVideoPresenter;
import com.midelia.zhwy.mvp.presenter.impl.TvRemoteVideoPresenterImpl;

import dagger.Provides;

@dagger.Module
public class TvRemoteVideoModule {

    /**
     * Assigned only by the private constructor. Nothing here rejects null, so a null view reaches
     * both the view method and the presenter.
     */
    ITvRemoteVideoContact mView;

    private TvRemoteVideoModule(ITvRemoteVideoContact mView) {
        this.mView = mView;
    }

    @Provides
    @ActivityScope
    ITvRemoteVideoPresenter provideICameraSettingsPresenter() {
        // Builds the provider inline through the sibling method, so each presenter gets its own
        // TvRemoteVideoProviderImpl. The constructor takes provider first, then view.
        return new TvRemoteVideoPresenterImpl(
                provideICameraSettingsProvider(),
                provideICameraSettingsView());
    }

    @Provides
    @ActivityScope
    ITvRemoteVideoContact provideICameraSettingsView() {
        return mView;
    }

    @Provides
    @ActivityScope
    ITvRemoteVideoProvider provideICameraSettingsProvider() {
        return new TvRemoteVideoProviderImpl();
    }

    /**
     * Public entry point for building the module, since the constructor is private.
     */
    public static TvRemoteVideoModule getInstant(ITvRemoteVideoContact iView) {
        return new TvRemoteVideoModule(iView);
    }
}
