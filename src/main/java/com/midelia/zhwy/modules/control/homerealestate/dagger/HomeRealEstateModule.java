/*
 * Supplies the presenter, its data provider and the view for one screen, holding the view passed
 * to getInstant. The presenter method calls the other two provides methods directly, so each
 * presenter receives a new HomeRealEstateProviderImpl and the stored view.
 */
package com.midelia.zhwy.modules.control.homerealestate.dagger;

import com.midelia.zhwy.data.IHomeRealEstateProvider;
import com.midelia.zhwy.data.impl.HomeRealEstateProviderImpl;
import com.midelia.zhwy.modules.control.homerealestate.contract.IHomeRealEstateContract;
import com.midelia.zhwy.modules.control.homerealestate.presenter.IHomeRealEstatePersenter;
import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.presenter.impl.HomeRealEstatePresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeRealEstateModule {

    /**
     * Set only in the private constructor and returned unchanged. If getInstant was given null,
     * the view factory throws NullPointerException.
     */
    IHomeRealEstateContract mView;

    @ActivityScope
    @Provides
    IHomeRealEstatePersenter provideICameraSettingsPresenter() {
        return new HomeRealEstatePresenterImpl(provideICameraSettingsProvider(), provideICameraSettingsView());
    }

    @ActivityScope
    @Provides
    IHomeRealEstateContract provideICameraSettingsView() {
        return mView;
    }

    @ActivityScope
    @Provides
    IHomeRealEstateProvider provideICameraSettingsProvider() {
        return new HomeRealEstateProviderImpl();
    }

    private HomeRealEstateModule(IHomeRealEstateContract view) {
        this.mView = view;
    }

    public static HomeRealEstateModule getInstant(IHomeRealEstateContract view) {
        return new HomeRealEstateModule(view);
    }
}
