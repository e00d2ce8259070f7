/*
 * Dagger factory that asks the module for the add-morning-call data provider on each get call. A
 * null result is rejected because the provide method is not marked nullable. Each call to the
 * module method builds a new AddMorningCallProviderImpl, and this factory keeps no instance of its
 * own.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.data.IAddMorningCallProvider;

import dagger.internal.Factory;

public final class AddMorningCallModule_ProvideIAddMorningCallProviderFactory implements Factory<IAddMorningCallProvider> {
  private final AddMorningCallModule module;

  public AddMorningCallModule_ProvideIAddMorningCallProviderFactory(AddMorningCallModule module) {  
    this.module = module;
  }

  @Override
  public IAddMorningCallProvider get() {  
    IAddMorningCallProvider provided = module.provideIAddMorningCallProvider();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only wraps the module; nothing is created until get is called.
   */
  public static Factory<IAddMorningCallProvider> create(AddMorningCallModule module) {  
    return new AddMorningCallModule_ProvideIAddMorningCallProviderFactory(module);
  }
}
