/*
 * Wires the registration activity. A Builder collects a RegisterModule and build checks that it is
 * set. initialize wraps the module's IHandleVerityPresenter factory in a caching provider and
 * gives it to RegisterActivity's members injector. inject fills the activity through that
 * injector, so each component supplies one shared presenter.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.IHandleVerityPresenter;
import com.midelia.zhwy.modules.login.RegisterActivity;
import com.midelia.zhwy.modules.login.RegisterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGetRegisterVeriyComponent
    implements GetRegisterVeriyComponent {
  private Provider<IHandleVerityPresenter> provideIHandlerVerityPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerGetRegisterVeriyComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // ScopedProvider keeps the first presenter it receives, so RegisterModule builds at most one
    // per component.
    this.provideIHandlerVerityPresenterProvider = ScopedProvider.create(RegisterModule_ProvideIHandlerVerityPresenterFactory.create(builder.registerModule));

    // Must follow the line above, because the injector takes the provider reference here; noOp
    // adds no injection for supertypes.
    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(MembersInjectors.noOp(), provideIHandlerVerityPresenterProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterModule registerModule;
  
    private Builder() {
    }
  
    public GetRegisterVeriyComponent build() {
      // Stops a component from being built whose factory would hold a null module.
      if (registerModule == null) {
        throw new IllegalStateException("registerModule must be set");
      }
      return new DaggerGetRegisterVeriyComponent(this);
    }
  
    public Builder registerModule(RegisterModule registerModule) {
      // Null is rejected when it is passed in, before build runs.
      if (registerModule == null) {
        throw new NullPointerException("registerModule");
      }
      this.registerModule = registerModule;
      return this;
    }
  }
}
