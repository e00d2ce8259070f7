/*
 * Dagger-generated component that builds GsChangePsdContract.BasePresenter from a required
 * GsChangePasswordModule and injects it into GsChangePasswordActivity. The builder must be given
 * the module before build. The constructor wires the scoped provider into the members injector
 * once, and each later inject call reuses that wiring.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.login.gs.GsChangePasswordActivity;
import com.midelia.zhwy.modules.login.gs.GsChangePasswordActivity_MembersInjector;
import com.midelia.zhwy.modules.login.gs.contract.GsChangePsdContract;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsChangePasswordComponent implements GsChangePasswordComponent {
  private Provider<GsChangePsdContract.BasePresenter> presenterProvider;

  private MembersInjector<GsChangePasswordActivity> gsChangePasswordActivityMembersInjector;

  private DaggerGsChangePasswordComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // ScopedProvider keeps the first presenter it creates, so every activity injected by this
    // component instance receives the same presenter object.
    this.presenterProvider = ScopedProvider.create(GsChangePasswordModule_ProvideBasePresenterFactory.create(builder.gsChangePasswordModule));

    // noOp means no superclass fields are injected before the presenter field is set.
    this.gsChangePasswordActivityMembersInjector = GsChangePasswordActivity_MembersInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(GsChangePasswordActivity activity) {  
    gsChangePasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GsChangePasswordModule gsChangePasswordModule;
  
    private Builder() {  
    }
  
    public GsChangePasswordComponent build() {  
      // Checked here because the module has no default, and the presenter factory cannot work
      // without it.
      if (gsChangePasswordModule == null) {
        throw new IllegalStateException("gsChangePasswordModule must be set");
      }
      return new DaggerGsChangePasswordComponent(this);
    }
  
    public Builder gsChangePasswordModule(GsChangePasswordModule gsChangePasswordModule) {  
      // Null is rejected at the setter, so the failure shows at the call site and not later in
      // build.
      if (gsChangePasswordModule == null) {
        throw new NullPointerException("gsChangePasswordModule");
      }
      this.gsChangePasswordModule = gsChangePasswordModule;
      return this;
    }
  }
}
