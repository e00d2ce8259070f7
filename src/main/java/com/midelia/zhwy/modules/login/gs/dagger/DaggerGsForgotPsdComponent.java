/*
 * Dagger-generated component that injects GsForgotPsdContract.BasePresenter from a required
 * GsForgotPsdModule into GsForgotPsdActivity. The builder checks the module. initialize builds a
 * scoped presenter provider and the members injector once, and every inject call then uses them.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.login.gs.GsForgotPsdActivity;
import com.midelia.zhwy.modules.login.gs.GsForgotPsdActivity_MembersInjector;
import com.midelia.zhwy.modules.login.gs.contract.GsForgotPsdContract;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsForgotPsdComponent implements GsForgotPsdComponent {
  private Provider<GsForgotPsdContract.BasePresenter> presenterProvider;

  private MembersInjector<GsForgotPsdActivity> gsForgotPsdActivityMembersInjector;

  private DaggerGsForgotPsdComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // ScopedProvider keeps the first presenter it builds, so activities injected through the same
    // component share one presenter.
    this.presenterProvider = ScopedProvider.create(GsForgotPsdModule_ProvideBasePresenterFactory.create(builder.gsForgotPsdModule));

    // noOp skips superclass injection, so the presenter is the only field set.
    this.gsForgotPsdActivityMembersInjector = GsForgotPsdActivity_MembersInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(GsForgotPsdActivity activity) {  
    gsForgotPsdActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GsForgotPsdModule gsForgotPsdModule;
  
    private Builder() {  
    }
  
    public GsForgotPsdComponent build() {  
      if (gsForgotPsdModule == null) {
        // Guards build against a builder whose module setter was never called.
        throw new IllegalStateException("gsForgotPsdModule must be set");
      }
      return new DaggerGsForgotPsdComponent(this);
    }
  
    public Builder gsForgotPsdModule(GsForgotPsdModule gsForgotPsdModule) {  
      if (gsForgotPsdModule == null) {
        // Null fails here at once, rather than later when the presenter is first needed.
        throw new NullPointerException("gsForgotPsdModule");
      }
      this.gsForgotPsdModule = gsForgotPsdModule;
      return this;
    }
  }
}
