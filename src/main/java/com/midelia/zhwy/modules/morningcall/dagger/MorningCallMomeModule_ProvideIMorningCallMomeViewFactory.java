/*
 * Exposes the module's stored view through Factory, failing with NullPointerException when that
 * view is null.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.modules.morningcall.contract.IMorningCallMomeContract;

import dagger.internal.Factory;

public final class MorningCallMomeModule_ProvideIMorningCallMomeViewFactory implements Factory<IMorningCallMomeContract> {
  private final MorningCallMomeModule module;

  public MorningCallMomeModule_ProvideIMorningCallMomeViewFactory(MorningCallMomeModule module) {
    this.module = module;
  }

  @Override
  public IMorningCallMomeContract get() {
    // The same object captured by getInstant comes back on every call, so this check throws
    // exactly when the module was built with a null view.
    IMorningCallMomeContract provided = module.provideIMorningCallMomeView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMorningCallMomeContract> create(MorningCallMomeModule module) {
    return new MorningCallMomeModule_ProvideIMorningCallMomeViewFactory(module);
  }
}
