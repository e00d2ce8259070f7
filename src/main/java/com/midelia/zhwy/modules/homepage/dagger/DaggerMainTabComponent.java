/*
 * Wires injection for MainTabActivity. The builder requires a MainTabModule, and initialize wraps
 * the module's presenter factory in a ScopedProvider. inject hands the activity to a members
 * injector that reads that provider.
 */
package com.midelia.zhwy.modules.homepage.dagger;

import com.midelia.zhwy.modules.homepage.MainTabActivity;
import com.midelia.zhwy.modules.homepage.MainTabActivity_MembersInjector;
import com.midelia.zhwy.modules.homepage.base.presenter.BaseMainTabPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMainTabComponent implements MainTabComponent {
  private Provider<BaseMainTabPresenter> provideIMainTabPresenterProvider;

  private MembersInjector<MainTabActivity> mainTabActivityMembersInjector;

  private DaggerMainTabComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider keeps the first presenter the factory returns, so every injection through
    // this component receives the same instance.
    this.provideIMainTabPresenterProvider =
        ScopedProvider.create(
            MainTabModule_ProvideIMainTabPresenterFactory.create(builder.mainTabModule));

    // The no-op injector covers the activity's supertype members, so only the presenter is
    // supplied here.
    this.mainTabActivityMembersInjector =
        MainTabActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideIMainTabPresenterProvider);
  }

  @Override
  public void inject(MainTabActivity activity) {
    mainTabActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainTabModule mainTabModule;

    private Builder() {}

    public MainTabComponent build() {
      // build fails fast when mainTabModule was never called, and the setter rejects null, so
      // initialize always receives a module.
      if (mainTabModule == null) {
        throw new IllegalStateException("mainTabModule must be set");
      }
      return new DaggerMainTabComponent(this);
    }

    public Builder mainTabModule(MainTabModule mainTabModule) {
      if (mainTabModule == null) {
        throw new NullPointerException("mainTabModule");
      }
      this.mainTabModule = mainTabModule;
      return this;
    }
  }
}
