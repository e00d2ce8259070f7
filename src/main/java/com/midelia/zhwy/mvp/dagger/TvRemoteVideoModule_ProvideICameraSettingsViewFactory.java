/*
 * Adapts TvRemoteVideoModule.provideICameraSettingsView to a Dagger Factory. Each get returns the
 * view supplied to getInstant and throws if it is null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.ITvRemoteVideoContact;

import dagger.internal.Factory;

public final class TvRemoteVideoModule_ProvideICameraSettingsViewFactory implements Factory<ITvRemoteVideoContact> {
  private final TvRemoteVideoModule module;

  public TvRemoteVideoModule_ProvideICameraSettingsViewFactory(TvRemoteVideoModule module) {
    this.module = module;
  }

  @Override
  public ITvRemoteVideoContact get() {
    // This is the same instance on each call, namely the mView stored in the module.
    ITvRemoteVideoContact contact = module.provideICameraSettingsView();
    // If getInstant received null, every get here throws NullPointerException.
    if (contact == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return contact;
  }

  public static Factory<ITvRemoteVideoContact> create(TvRemoteVideoModule module) {
    return new TvRemoteVideoModule_ProvideICameraSettingsViewFactory(module);
  }
}
