/*
 * Dagger-generated component that takes the IHandleVerityPresenter binding from the finger
 * package's RegisterModule and injects it into GsRegisterActivity. The builder requires the
 * module. initialize wraps the module's presenter factory in a scope and hands it to the members
 * injector, which each inject call then runs.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.login.IHandleVerityPresenter;
import com.midelia.zhwy.modules.login.finger.dagger.RegisterModule;
import com.midelia.zhwy.modules.login.finger.dagger.RegisterModule_ProvideIHandlerVerityPresenterFactory;
import com.midelia.zhwy.modules.login.gs.GsRegisterActivity;
import com.midelia.zhwy.modules.login.gs.GsRegisterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsGetRegisterVeriyComponent implements GsGetRegisterVeriyComponent {
  private Provider<IHandleVerityPresenter> presenterProvider;

  private MembersInjector<GsRegisterActivity> gsRegisterActivityMembersInjector;

  private DaggerGsGetRegisterVeriyComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Scoped, so the first presenter built is cached and reused for every activity this component
    // instance injects.
    this.presenterProvider = ScopedProvider.create(RegisterModule_ProvideIHandlerVerityPresenterFactory.create(builder.registerModule));

    // Superclass injection is a noOp, so only the presenter field of GsRegisterActivity is set.
    this.gsRegisterActivityMembersInjector = GsRegisterActivity_MembersInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(GsRegisterActivity activity) {  
    gsRegisterActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterModule registerModule;
  
    private Builder() {  
    }
  
    public GsGetRegisterVeriyComponent build() {  
      if (registerModule == null) {
        // build throws IllegalStateException when registerModule was not set, since the presenter
        // factory needs it.
        throw new IllegalStateException("registerModule must be set");
      }
      return new DaggerGsGetRegisterVeriyComponent(this);
    }
  
    public Builder registerModule(RegisterModule registerModule) {  
      if (registerModule == null) {
        // A null module is rejected at the setter, so the failure points to the caller that passed
        // it.
        throw new NullPointerException("registerModule");
      }
      this.registerModule = registerModule;
      return this;
    }
  }
}
