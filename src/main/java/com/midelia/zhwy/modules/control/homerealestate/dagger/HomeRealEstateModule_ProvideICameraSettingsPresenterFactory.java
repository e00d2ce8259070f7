/*
 * Adapts the module's presenter method to the Factory interface. Each get() builds a new presenter
 * through provideICameraSettingsPresenter and throws NullPointerException rather than return null.
 * The component wraps this factory in a scoped provider, so get() runs only once per component.
 */
package com.midelia.zhwy.modules.control.homerealestate.dagger;

import com.midelia.zhwy.modules.control.homerealestate.presenter.IHomeRealEstatePersenter;

import dagger.internal.Factory;

public final class HomeRealEstateModule_ProvideICameraSettingsPresenterFactory
    implements Factory<IHomeRealEstatePersenter> {
  private final HomeRealEstateModule module;

  public HomeRealEstateModule_ProvideICameraSettingsPresenterFactory(HomeRealEstateModule module) {
    this.module = module;
  }

  @Override
  public IHomeRealEstatePersenter get() {
    IHomeRealEstatePersenter provided = module.provideICameraSettingsPresenter();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IHomeRealEstatePersenter> create(HomeRealEstateModule module) {
    return new HomeRealEstateModule_ProvideICameraSettingsPresenterFactory(module);
  }
}
