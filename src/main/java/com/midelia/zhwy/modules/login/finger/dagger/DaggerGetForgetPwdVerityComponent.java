/*
 * Wires the forgot-password verification activity from a ForgetPwdModule, the same module type the
 * reset component uses, but it binds an IHandleVerityPresenter. A Builder collects the module and
 * build checks that it is set. initialize wraps the presenter factory in a caching provider for
 * the activity's members injector, and inject fills GetForgetPwdVerityActivity through that
 * injector.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.IHandleVerityPresenter;
import com.midelia.zhwy.modules.login.finger.GetForgetPwdVerityActivity;
import com.midelia.zhwy.modules.login.finger.GetForgetPwdVerityActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGetForgetPwdVerityComponent
    implements GetForgetPwdVerityComponent {
  private Provider<IHandleVerityPresenter> provideIHandlerVerityPresenterProvider;

  private MembersInjector<GetForgetPwdVerityActivity> getForgetPwdVerityActivityMembersInjector;

  private DaggerGetForgetPwdVerityComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // ScopedProvider keeps the first presenter it receives, so repeated inject calls on this
    // component share it.
    this.provideIHandlerVerityPresenterProvider = ScopedProvider.create(ForgetPwdModule_ProvideIHandlerVerityPresenterFactory.create(builder.forgetPwdModule));

    // Must follow the line above, because the injector takes the provider reference here; noOp
    // adds no injection for supertypes.
    this.getForgetPwdVerityActivityMembersInjector = GetForgetPwdVerityActivity_MembersInjector.create(MembersInjectors.noOp(), provideIHandlerVerityPresenterProvider);
  }

  @Override
  public void inject(GetForgetPwdVerityActivity activity) {
    getForgetPwdVerityActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ForgetPwdModule forgetPwdModule;
  
    private Builder() {
    }
  
    public GetForgetPwdVerityComponent build() {
      // Stops a component from being built whose factory would hold a null module.
      if (forgetPwdModule == null) {
        throw new IllegalStateException("forgetPwdModule must be set");
      }
      return new DaggerGetForgetPwdVerityComponent(this);
    }
  
    public Builder forgetPwdModule(ForgetPwdModule forgetPwdModule) {
      // Null is rejected when it is passed in, before build runs.
      if (forgetPwdModule == null) {
        throw new NullPointerException("forgetPwdModule");
      }
      this.forgetPwdModule = forgetPwdModule;
      return this;
    }
  }
}
