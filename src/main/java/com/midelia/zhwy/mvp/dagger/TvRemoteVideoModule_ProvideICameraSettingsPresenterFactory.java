/*
 * Adapts TvRemoteVideoModule.provideICameraSettingsPresenter to Dagger's Factory interface for one
 * module instance. Each get returns a newly built presenter and throws if the module yields null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.ITvRemoteVideoPresenter;

import dagger.internal.Factory;

public final class TvRemoteVideoModule_ProvideICameraSettingsPresenterFactory
  implements Factory<ITvRemoteVideoPresenter> {
  private final TvRemoteVideoModule module;

  public TvRemoteVideoModule_ProvideICameraSettingsPresenterFactory(TvRemoteVideoModule module) {
    this.module = module;
  }

  @Override
  public ITvRemoteVideoPresenter get() {
    // No caching here: the module builds a new presenter, with a new provider inside it, on every
    // call.
    ITvRemoteVideoPresenter presenter = module.provideICameraSettingsPresenter();
    // A null result breaks the non-Nullable provision contract, so it surfaces here as
    // NullPointerException.
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<ITvRemoteVideoPresenter> create(TvRemoteVideoModule module) {
    return new TvRemoteVideoModule_ProvideICameraSettingsPresenterFactory(module);
  }
}
