/*
 * Wires the home-real-estate screen. The Builder takes a HomeRealEstateModule, initialize turns
 * the module's presenter method into a cached provider, and inject hands that presenter to a
 * HomeRealEstateActivity through its members injector. build throws if no module was given, so the
 * module, and the view it holds, must exist before the component does.
 */
package com.midelia.zhwy.modules.control.homerealestate.dagger;

import com.midelia.zhwy.modules.control.homerealestate.HomeRealEstateActivity;
import com.midelia.zhwy.modules.control.homerealestate.HomeRealEstateActivity_MembersInjector;
import com.midelia.zhwy.modules.control.homerealestate.presenter.IHomeRealEstatePersenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerHomeRealEstateComponent implements HomeRealEstateComponent {
  /**
   * Scoped wrapper over the presenter factory: every inject call on one component receives the
   * same presenter, which is created on the first request.
   */
  private Provider<IHomeRealEstatePersenter> provideICameraSettingsPresenterProvider;
  private MembersInjector<HomeRealEstateActivity> homeRealEstateActivityMembersInjector;

  private DaggerHomeRealEstateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The provider is assigned before the members injector because the injector captures this
    // reference when it is created. The no-op injector covers any superclass members.
    this.provideICameraSettingsPresenterProvider =
        ScopedProvider.create(
            HomeRealEstateModule_ProvideICameraSettingsPresenterFactory.create(
                builder.homeRealEstateModule));
    this.homeRealEstateActivityMembersInjector =
        HomeRealEstateActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            (Provider) provideICameraSettingsPresenterProvider);
  }

  @Override
  public void inject(HomeRealEstateActivity activity) {
    homeRealEstateActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HomeRealEstateModule homeRealEstateModule;

    private Builder() {}

    public HomeRealEstateComponent build() {
      // Checked at build time as well, because a Builder that never had homeRealEstateModule
      // called still holds null.
      if (homeRealEstateModule == null) {
        throw new IllegalStateException("homeRealEstateModule must be set");
      }
      return new DaggerHomeRealEstateComponent(this);
    }

    public Builder homeRealEstateModule(HomeRealEstateModule homeRealEstateModule) {
      if (homeRealEstateModule == null) {
        throw new NullPointerException("homeRealEstateModule");
      }
      this.homeRealEstateModule = homeRealEstateModule;
      return this;
    }
  }
}
