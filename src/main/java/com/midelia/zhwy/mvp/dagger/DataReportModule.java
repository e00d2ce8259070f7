/*
 * Supplies the data-report presenter, its data provider and its view to a dependency graph with
 * ActivityScope. Outside code can build the module only through getInstant, passing the view that
 * mView then holds. The presenter method builds DataReportPresenterImpl by calling the two sibling
 * provide methods itself.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.data.IDataReportProvider;
import com.midelia.zhwy.data.impl.DataReportProviderImpl;
import com.midelia.zhwy.mvp.contract.IDataReportContract;
import com.midelia.zhwy.mvp.presenter.IDataReportPresenter;
import com.midelia.zhwy.mvp.presenter.impl.DataReportPresenterImpl;

import dagger.Provides;

@dagger.Module
public class DataReportModule {

    /**
     * Set once at construction. A null view passes straight through provideIDataReportView and
     * into the presenter.
     */
    IDataReportContract mView;

    private DataReportModule(IDataReportContract mView) {
        this.mView = mView;
    }

    @Provides
    @ActivityScope
    IDataReportPresenter provideIDataReportPresenter() {
        // Calls the sibling methods directly rather than taking them as parameters, so each call
        // creates a fresh DataReportProviderImpl. Arguments go provider first, then view.
        return new DataReportPresenterImpl(provideIDataReportProvider(), provideIDataReportView());
    }

    @Provides
    @ActivityScope
    IDataReportContract provideIDataReportView() {
        return mView;
    }

    @Provides
    @ActivityScope
    IDataReportProvider provideIDataReportProvider() {
        return new DataReportProviderImpl();
    }

    /**
     * The only way to build the module from outside, since the constructor is private.
     */
    public static DataReportModule getInstant(IDataReportContract gateView) {
        return new DataReportModule(gateView);
    }
}
