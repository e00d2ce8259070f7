/*
 * Dagger module for the morning-call index screen, built around a view instance passed to
 * getInstant. Its presenter method passes a new MorningCallIndexProviderImpl and the stored view
 * to a new MorningCallIndexPresenterImpl. It calls the sibling provide methods directly rather
 * than receiving them from Dagger.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.data.IMorningCallIndexProvider;
import com.midelia.zhwy.data.impl.MorningCallIndexProviderImpl;
import com.midelia.zhwy.modules.morningcall.contract.IMorningCallIndexContract;
import com.midelia.zhwy.modules.morningcall.presenter.IMorningCallIndexPresenter;
import com.midelia.zhwy.modules.morningcall.presenter.MorningCallIndexPresenterImpl;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MorningCallIndexModule {
    IMorningCallIndexContract mView;

    /**
     * Private, so instances come only from getInstant.
     */
    private MorningCallIndexModule(IMorningCallIndexContract mView) {
        this.mView = mView;
    }

    public static MorningCallIndexModule getInstant(IMorningCallIndexContract mView) {
        return new MorningCallIndexModule(mView);
    }

    @ActivityScope
    @Provides
    IMorningCallIndexPresenter provideIMorningCallIndexPresenter(){
        // Calling the sibling methods directly means each presenter built here gets its own new
        // data provider, and the view is the one given to getInstant.
        return new MorningCallIndexPresenterImpl(provideIMorningCallIndexProvider(),provideIMorningCallIndexView());
    }

    @ActivityScope
    @Provides
    IMorningCallIndexContract provideIMorningCallIndexView(){
        // A null view stored here makes the generated view factory throw when asked for it.
        return this.mView;
    }

    @ActivityScope
    @Provides
    IMorningCallIndexProvider provideIMorningCallIndexProvider(){
        return new MorningCallIndexProviderImpl();
    }
}
