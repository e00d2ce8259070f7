/*
 * Wires the password-reset activity from a ForgetPwdModule. A Builder collects the module and
 * build checks that it is set. initialize wraps the module's ISetPasswordPresenter factory in a
 * caching provider and gives it to the activity's members injector. inject fills
 * ForgetPwResetPwActivity through that injector, so one component always supplies the same
 * presenter.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.ForgetPwResetPwActivity;
import com.midelia.zhwy.modules.login.finger.ForgetPwResetPwActivity_MembersInjector;
import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerForgetResetPwdComponent
    implements ForgetResetPwdComponent {
  private Provider<ISetPasswordPresenter> provideISetPasswordPresenterProvider;

  private MembersInjector<ForgetPwResetPwActivity> forgetPwResetPwActivityMembersInjector;

  private DaggerForgetResetPwdComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // ScopedProvider keeps the first presenter it receives, so the module builds at most one per
    // component.
    this.provideISetPasswordPresenterProvider = ScopedProvider.create(ForgetPwdModule_ProvideISetPasswordPresenterFactory.create(builder.forgetPwdModule));

    // Must follow the line above, because the injector takes the provider reference here; noOp
    // adds no injection for supertypes.
    this.forgetPwResetPwActivityMembersInjector = ForgetPwResetPwActivity_MembersInjector.create(MembersInjectors.noOp(), provideISetPasswordPresenterProvider);
  }

  @Override
  public void inject(ForgetPwResetPwActivity activity) {
    forgetPwResetPwActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ForgetPwdModule forgetPwdModule;
  
    private Builder() {
    }
  
    public ForgetResetPwdComponent build() {
      // Stops a component from being built whose factory would hold a null module.
      if (forgetPwdModule == null) {
        throw new IllegalStateException("forgetPwdModule must be set");
      }
      return new DaggerForgetResetPwdComponent(this);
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
