/*
 * Dagger-generated component that takes the ILoginPresenter binding from the finger package's
 * LoginModule and injects it into GsLoginActivity. The builder must be given the module before
 * build. initialize wraps the presenter factory in a scope once, and each inject call reuses that
 * provider.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.login.ILoginPresenter;
import com.midelia.zhwy.modules.login.finger.dagger.LoginModule;
import com.midelia.zhwy.modules.login.finger.dagger.LoginModule_ProvideILoginPresenterFactory;
import com.midelia.zhwy.modules.login.gs.GsLoginActivity;
import com.midelia.zhwy.modules.login.gs.GsLoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsLoginComponent implements GsLoginComponent {
  private Provider<ILoginPresenter> presenterProvider;

  private MembersInjector<GsLoginActivity> gsLoginActivityMembersInjector;

  private DaggerGsLoginComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // ScopedProvider keeps the first presenter, so activities injected through one component
    // instance share it.
    this.presenterProvider = ScopedProvider.create(LoginModule_ProvideILoginPresenterFactory.create(builder.loginModule));

    // noOp superclass injection, so the presenter is the only field assigned.
    this.gsLoginActivityMembersInjector = GsLoginActivity_MembersInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(GsLoginActivity activity) {  
    gsLoginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;
  
    private Builder() {  
    }
  
    public GsLoginComponent build() {  
      // Guards against building without the module that the presenter factory depends on.
      if (loginModule == null) {
        throw new IllegalStateException("loginModule must be set");
      }
      return new DaggerGsLoginComponent(this);
    }
  
    public Builder loginModule(LoginModule loginModule) {  
      // Null is refused at the setter, so the error points to the caller instead of to build.
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
      return this;
    }
  }
}
