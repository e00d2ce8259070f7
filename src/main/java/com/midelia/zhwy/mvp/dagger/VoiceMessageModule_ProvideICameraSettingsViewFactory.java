/*
 * Adapts VoiceMessageModule.provideICameraSettingsView to a Dagger Factory. Each get returns the
 * view held by the module and throws if that view is null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.IVoiceMessagContract;

import dagger.internal.Factory;

public final class VoiceMessageModule_ProvideICameraSettingsViewFactory implements Factory<IVoiceMessagContract> {
  private final VoiceMessageModule module;

  public VoiceMessageModule_ProvideICameraSettingsViewFactory(VoiceMessageModule module) {
    this.module = module;
  }

  @Override
  public IVoiceMessagContract get() {
    // The same object comes back each time: the view passed to VoiceMessageModule.getInstant.
    IVoiceMessagContract contract = module.provideICameraSettingsView();
    // A module built with a null view makes every call here throw NullPointerException.
    if (contract == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return contract;
  }

  public static Factory<IVoiceMessagContract> create(VoiceMessageModule module) {
    return new VoiceMessageModule_ProvideICameraSettingsViewFactory(module);
  }
}
