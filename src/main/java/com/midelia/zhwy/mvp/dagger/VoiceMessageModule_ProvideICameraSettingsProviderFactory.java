/*
 * Adapts VoiceMessageModule.provideICameraSettingsProvider to a Dagger Factory bound to one
 * module. Each get delegates to the module and refuses a null result.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.data.IVoiceMessageProvider;

import dagger.internal.Factory;

public final class VoiceMessageModule_ProvideICameraSettingsProviderFactory implements Factory<IVoiceMessageProvider> {
  private final VoiceMessageModule module;

  public VoiceMessageModule_ProvideICameraSettingsProviderFactory(VoiceMessageModule module) {
    this.module = module;
  }

  @Override
  public IVoiceMessageProvider get() {
    // Yields a new VoiceMessageProviderImpl per call, distinct from the one passed into the
    // presenter.
    IVoiceMessageProvider provider = module.provideICameraSettingsProvider();
    // A null provider stops here instead of being injected.
    if (provider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provider;
  }

  public static Factory<IVoiceMessageProvider> create(VoiceMessageModule module) {
    return new VoiceMessageModule_ProvideICameraSettingsProviderFactory(module);
  }
}
