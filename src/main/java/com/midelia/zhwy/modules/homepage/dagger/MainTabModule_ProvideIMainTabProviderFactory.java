/*
 * Factory whose get asks MainTabModule for a new MainTabProvider on each call, with no caching of
 * its own.
 */
package com.midelia.zhwy.modules.homepage.dagger;

import com.midelia.zhwy.data.IMainTabProvider;

import dagger.internal.Factory;

public final class MainTabModule_ProvideIMainTabProviderFactory
    implements Factory<IMainTabProvider> {
  private final MainTabModule module;

  public MainTabModule_ProvideIMainTabProviderFactory(MainTabModule module) {
    this.module = module;
  }

  @Override
  public IMainTabProvider get() {
    IMainTabProvider provider = module.provideIMainTabProvider();
    // A null from the module fails at once with NullPointerException rather than being injected.
    if (provider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provider;
  }

  public static Factory<IMainTabProvider> create(MainTabModule module) {
    return new MainTabModule_ProvideIMainTabProviderFactory(module);
  }
}
