/*
 * Supplies the aromatherapy machine screen's dependencies from a view handed to getInstant. It
 * returns that stored view, a new provider implementation, and a presenter built from both. Each
 * provide method carries ActivityScope.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.data.IAromatherapyMachineProvider;
import com.midelia.zhwy.data.impl.AromatherapyMachineProviderImpl;
import com.midelia.zhwy.mvp.contract.IAromatherapyMachineContract;
import com.midelia.zhwy.mvp.presenter.IAromatherapyMachinePresenter;
import com.midelia.zhwy.mvp.presenter.impl.AromatherapyMachinePresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class AromatherapyMachineModule {

    IAromatherapyMachineContract mView;

    /**
     * Private, so instances come only from getInstant.
     */
    private AromatherapyMachineModule(IAromatherapyMachineContract view) {
        mView = view;
    }

    @Provides
    @ActivityScope
    IAromatherapyMachinePresenter provideIAromatherapyMachinePresenter() {
        // Calls the sibling provide methods directly, so each call builds a fresh provider
        // implementation; reuse of the presenter comes from the component's ScopedProvider.
        return new AromatherapyMachinePresenterImpl(provideIAromatherapyMachineProvider(), provideIAromatherapyMachineView());
    }

    @Provides
    @ActivityScope
    IAromatherapyMachineContract provideIAromatherapyMachineView() {
        return mView;
    }

    @Provides
    @ActivityScope
    IAromatherapyMachineProvider provideIAromatherapyMachineProvider() {
        return new AromatherapyMachineProviderImpl();
    }

    /**
     * Creates the module; the passed activity becomes the view that every provide method returns
     * or uses.
     */
    public static AromatherapyMachineModule getInstant(IAromatherapyMachineContract activity) {
        return new AromatherapyMachineModule(activity);
    }
}
