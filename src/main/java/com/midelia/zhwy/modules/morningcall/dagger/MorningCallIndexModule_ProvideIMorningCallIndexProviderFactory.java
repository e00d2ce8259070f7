/*
 * Dagger factory that asks the module for the morning-call index data provider on each get call. A
 * null result is rejected because the provide method is not marked nullable. Each call to the
 * module method builds a new MorningCallIndexProviderImpl, and this factory keeps no instance of
 * its own.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.data.IMorningCallIndexProvider;

import dagger.internal.Factory;

public final class MorningCallIndexModule_ProvideIMorningCallIndexProviderFactory implements Factory<IMorningCallIndexProvider> {
  private final MorningCallIndexModule module;

  public MorningCallIndexModule_ProvideIMorningCallIndexProviderFactory(MorningCallIndexModule module) {  
    this.module = module;
  }

  @Override
  public IMorningCallIndexProvider get() {  
    IMorningCallIndexProvider provided = module.provideIMorningCallIndexProvider();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only wraps the module; nothing is created until get is called.
   */
  public static Factory<IMorningCallIndexProvider> create(MorningCallIndexModule module) {  
    return new MorningCallIndexModule_ProvideIMorningCallIndexProviderFactory(module);
  }
}
