/*
 * Adapts TvRemoteVideoModule.provideICameraSettingsProvider to a Dagger Factory bound to one
 * module. Each get delegates to the module and throws on a null result.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.data.ITvRemoteVideoProvider;

import dagger.internal.Factory;

public final class TvRemoteVideoModule_ProvideICameraSettingsProviderFactory implements Factory<ITvRemoteVideoProvider> {
  private final TvRemoteVideoModule module;

  public TvRemoteVideoModule_ProvideICameraSettingsProviderFactory(TvRemoteVideoModule module) {
    this.module = module;
  }

  @Override
  public ITvRemoteVideoProvider get() {
    // Every call returns a distinct TvRemoteVideoProviderImpl, separate from the one the presenter
    // method creates for itself.
    ITvRemoteVideoProvider provider = module.provideICameraSettingsProvider();
    // A null provider is refused here rather than injected.
    if (provider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provider;
  }

  public static Factory<ITvRemoteVideoProvider> create(TvRemoteVideoModule module) {
    return new TvRemoteVideoModule_ProvideICameraSettingsProviderFactory(module);
  }
}
