/*
 * Dagger module for the add-morning-call screen, built around a view instance passed to
 * getInstant. Its presenter method hands that view and a new AddMorningCallProviderImpl to a new
 * AddMorningCallPresenterImpl. It calls the other two provide methods directly rather than
 * receiving them from Dagger.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.data.IAddMorningCallProvider;
import com.midelia.zhwy.data.impl.AddMorningCallProviderImpl;
import com.midelia.zhwy.modules.morningcall.contract.IAddMorningCallContract;
import com.midelia.zhwy.modules.morningcall.presenter.AddMorningCallPresenterImpl;
import com.midelia.zhwy.modules.morningcall.presenter.IAddMorningCallPresenter;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AddMorningCallModule {
    IAddMorningCallContract mView;

    /**
     * Private, so instances come only from getInstant.
     */
    private AddMorningCallModule(IAddMorningCallContract mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    IAddMorningCallPresenter provideIAddMorningCallPresenter() {
        // Because the sibling methods are called directly, each presenter built here gets its own
        // new provider instance.
        return new AddMorningCallPresenterImpl(provideIAddMorningCallProvider(), provideIAddMorningCallView());
    }

    @ActivityScope
    @Provides
    IAddMorningCallContract provideIAddMorningCallView(){
        // Returns the view given at construction; a null view would be rejected by the generated
        // view factory.
        return this.mView;
    }

    @ActivityScope
    @Provides
    IAddMorningCallProvider provideIAddMorningCallProvider() {
        return new AddMorningCallProviderImpl();
    }

    public static AddMorningCallModule getInstant(IAddMorningCallContract mView) {
        return new AddMorningCallModule(mView);
    }
}
