/*
 * Wraps DataReportModule.provideIDataReportPresenter as a Dagger Factory. Each get asks the held
 * module for a presenter and refuses a null result. The static create and the constructor do the
 * same thing: bind the factory to one module instance.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.IDataReportPresenter;

import dagger.internal.Factory;

public final class DataReportModule_ProvideIDataReportPresenterFactory
        implements Factory<IDataReportPresenter> {
    private final DataReportModule module;

    public DataReportModule_ProvideIDataReportPresenterFactory(DataReportModule module) {
        this.module = module;
    }

    @Override
    public IDataReportPresenter get() {
        // This class caches nothing, so every get goes back to the module, which builds a new
        // presenter with a new provider.
        IDataReportPresenter presenter = module.provideIDataReportPresenter();
        // A null from a provision not marked Nullable stops here with NullPointerException instead
        // of reaching the injection target.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return presenter;
    }

    public static Factory<IDataReportPresenter> create(DataReportModule module) {
        return new DataReportModule_ProvideIDataReportPresenterFactory(module);
    }
}
