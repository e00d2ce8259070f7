/*
 * Wraps DataReportModule.provideIDataReportView as a Dagger Factory. Each get hands back the view
 * the module was created with, or throws if that view is null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.IDataReportContract;

import dagger.internal.Factory;

public final class DataReportModule_ProvideIDataReportViewFactory implements Factory<IDataReportContract> {
  private final DataReportModule module;

  public DataReportModule_ProvideIDataReportViewFactory(DataReportModule module) {
    this.module = module;
  }

  @Override
  public IDataReportContract get() {
    // Returns the same object every time: the view passed to DataReportModule.getInstant.
    IDataReportContract contract = module.provideIDataReportView();
    // A module created with a null view makes every call here throw NullPointerException.
    if (contract == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return contract;
  }

  public static Factory<IDataReportContract> create(DataReportModule module) {
    return new DataReportModule_ProvideIDataReportViewFactory(module);
  }
}
