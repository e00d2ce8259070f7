/*
 * Adapts the module's view method to the Factory interface. get() returns the view stored in the
 * module, the same object on every call. It throws NullPointerException when that view is null,
 * for example when getInstant received null.
 */
package com.midelia.zhwy.modules.control.homerealestate.dagger;

import com.midelia.zhwy.modules.control.homerealestate.contract.IHomeRealEstateContract;

import dagger.internal.Factory;

public final class HomeRealEstateModule_ProvideICameraSettingsViewFactory
    implements Factory<IHomeRealEstateContract> {
  private final HomeRealEstateModule module;

  public HomeRealEstateModule_ProvideICameraSettingsViewFactory(HomeRealEstateModule module) {
    this.module = module;
  }

  @Override
  public IHomeRealEstateContract get() {
    IHomeRealEstateContract provided = module.provideICameraSettingsView();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IHomeRealEstateContract> create(HomeRealEstateModule module) {
    return new HomeRealEstateModule_ProvideICameraSettingsViewFactory(module);
  }
}
