/*
 * Adapts the module's data-provider method to the Factory interface. Each get() returns a fresh
 * HomeRealEstateProviderImpl from the module and throws NullPointerException rather than ever
 * return null. Nothing here caches the result, so every call yields a new object.
 */
package com.midelia.zhwy.modules.control.homerealestate.dagger;

import com.midelia.zhwy.data.IHomeRealEstateProvider;

import dagger.internal.Factory;

public final class HomeRealEstateModule_ProvideICameraSettingsProviderFactory
    implements Factory<IHomeRealEstateProvider> {
  private final HomeRealEstateModule module;

  public HomeRealEstateModule_ProvideICameraSettingsProviderFactory(HomeRealEstateModule module) {
    this.module = module;
  }

  @Override
  public IHomeRealEstateProvider get() {
    IHomeRealEstateProvider provided = module.provideICameraSettingsProvider();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IHomeRealEstateProvider> create(HomeRealEstateModule module) {
    return new HomeRealEstateModule_ProvideICameraSettingsProviderFactory(module);
  }
}
