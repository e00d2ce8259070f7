/*
 * Adapts VoiceMessageModule.provideICameraSettingsPresenter to Dagger's Factory for one module
 * instance. Each get returns a freshly assembled presenter and throws on null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.IVoiceMessagePresenter;

import dagger.internal.Factory;

public final class VoiceMessageModule_ProvideICameraSettingsPresenterFactory
  implements Factory<IVoiceMessagePresenter> {
  private final VoiceMessageModule module;

  public VoiceMessageModule_ProvideICameraSettingsPresenterFactory(VoiceMessageModule module) {
    this.module = module;
  }

  @Override
  public IVoiceMessagePresenter get() {
    // Each call builds a new presenter around a new provider, since neither the module method nor
    // this class caches anything.
    IVoiceMessagePresenter presenter = module.provideICameraSettingsPresenter();
    // Rejects a null from the non-Nullable provision with NullPointerException at lookup time.
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<IVoiceMessagePresenter> create(VoiceMessageModule module) {
    return new VoiceMessageModule_ProvideICameraSettingsPresenterFactory(module);
  }
}
