/*
 * Adapts the module's provider method to a Factory. Each get asks the module for an
 * AromatherapyMachineProviderImpl and throws NullPointerException if the module returns null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.data.IAromatherapyMachineProvider;

import dagger.internal.Factory;

public final class AromatherapyMachineModule_ProvideIAromatherapyMachineProviderFactory implements Factory<IAromatherapyMachineProvider> {
  private final AromatherapyMachineModule module;

  public AromatherapyMachineModule_ProvideIAromatherapyMachineProviderFactory(AromatherapyMachineModule module) {  
    this.module = module;
  }

  @Override
  public IAromatherapyMachineProvider get() {  
    // The module builds a new instance on every call, so two get calls yield two distinct provider
    // objects.
    IAromatherapyMachineProvider provided = module.provideIAromatherapyMachineProvider();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAromatherapyMachineProvider> create(AromatherapyMachineModule module) {  
    return new AromatherapyMachineModule_ProvideIAromatherapyMachineProviderFactory(module);
  }
}
