/*
 * Wraps DataReportModule.provideIDataReportProvider as a Dagger Factory bound to one module. Each
 * get returns whatever the module builds and throws if that is null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.data.IDataReportProvider;

import dagger.internal.Factory;

public final class DataReportModule_ProvideIDataReportProviderFactory implements Factory<IDataReportProvider> {
  private final DataReportModule module;

  public DataReportModule_ProvideIDataReportProviderFactory(DataReportModule module) {
    this.module = module;
  }

  @Override
  public IDataReportProvider get() {
    // Each call yields a new DataReportProviderImpl, because the module method constructs one
    // every time.
    IDataReportProvider provider = module.provideIDataReportProvider();
    // Guards the non-Nullable contract, so a null provider fails at the point of lookup.
    if (provider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provider;
  }

  public static Factory<IDataReportProvider> create(DataReportModule module) {
    return new DataReportModule_ProvideIDataReportProviderFactory(module);
  }
}
