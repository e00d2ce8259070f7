/*
 * Supplies the Mome screen's view, data provider and presenter at activity scope, with the
 * presenter built from the other two. The view is captured once when the module is created and is
 * handed back unchanged.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.data.IMorningCallMomeProvider;
import com.midelia.zhwy.data.impl.MorningCallMomeProviderImpl;
import com.midelia.zhwy.modules.morningcall.contract.IMorningCallMomeContract;
import com.midelia.zhwy.modules.morningcall.presenter.IMorningCallMomePresenter;
import com.midelia.zhwy.modules.morningcall.presenter.MorningCallMomePresenterImpl;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MorningCallMomeModule {
    IMorningCallMomeContract mView;

    private MorningCallMomeModule(IMorningCallMomeContract view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    IMorningCallMomePresenter provideIMorningCallMomePresenter() {
        // These are plain Java calls, so this presenter gets its own new
        // MorningCallMomeProviderImpl, separate from any instance the component hands out for
        // IMorningCallMomeProvider.
        return new MorningCallMomePresenterImpl(provideIMorningCallMomeProvider(), provideIMorningCallMomeView());
    }

    @ActivityScope
    @Provides
    IMorningCallMomeContract provideIMorningCallMomeView(){
        return mView;
    }

    @ActivityScope
    @Provides
    IMorningCallMomeProvider provideIMorningCallMomeProvider(){
        return new MorningCallMomeProviderImpl();
    }

    /**
     * This is the only way to build the module, since the constructor is private. A null view
     * makes the view factory's get throw.
     */
    public static MorningCallMomeModule getInstant(IMorningCallMomeContract view) {

        return new MorningCallMomeModule(view);
    }
}
