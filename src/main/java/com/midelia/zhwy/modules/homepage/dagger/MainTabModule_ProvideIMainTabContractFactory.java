/*
 * Factory that returns the contract held by a MainTabModule each time get is called, with no
 * caching of its own.
 */
package com.midelia.zhwy.modules.homepage.dagger;

import com.midelia.zhwy.modules.homepage.base.contract.IMainTabContract;

import dagger.internal.Factory;

public final class MainTabModule_ProvideIMainTabContractFactory
    implements Factory<IMainTabContract> {
  private final MainTabModule module;

  public MainTabModule_ProvideIMainTabContractFactory(MainTabModule module) {
    this.module = module;
  }

  @Override
  public IMainTabContract get() {
    IMainTabContract contract = module.provideIMainTabContract();
    // A null contract, such as one passed to the module's constructor, fails here with
    // NullPointerException instead of reaching an injected field.
    if (contract == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return contract;
  }

  public static Factory<IMainTabContract> create(MainTabModule module) {
    return new MainTabModule_ProvideIMainTabContractFactory(module);
  }
}
