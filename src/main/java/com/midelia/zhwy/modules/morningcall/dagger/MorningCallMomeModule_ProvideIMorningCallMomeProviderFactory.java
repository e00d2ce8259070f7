/*
 * Exposes the module's data-provider method through Factory: get asks the module for an
 * IMorningCallMomeProvider and throws NullPointerException if it is null.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.data.IMorningCallMomeProvider;

import dagger.internal.Factory;

public final class MorningCallMomeModule_ProvideIMorningCallMomeProviderFactory implements Factory<IMorningCallMomeProvider> {
  private final MorningCallMomeModule module;

  public MorningCallMomeModule_ProvideIMorningCallMomeProviderFactory(MorningCallMomeModule module) {
    this.module = module;
  }

  @Override
  public IMorningCallMomeProvider get() {
    // The module returns a new MorningCallMomeProviderImpl on every call, so two get calls give
    // two distinct providers and this null check never fires for it.
    IMorningCallMomeProvider provided = module.provideIMorningCallMomeProvider();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMorningCallMomeProvider> create(MorningCallMomeModule module) {
    return new MorningCallMomeModule_ProvideIMorningCallMomeProviderFactory(module);
  }
}
