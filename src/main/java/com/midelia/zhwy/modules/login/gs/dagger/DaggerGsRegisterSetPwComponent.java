/*
 * Dagger-generated component that takes the ISetPasswordPresenter binding from the finger
 * package's RegisterModule and injects it into GsRegisterSetPwActivity. The builder insists on the
 * module before build. initialize scopes the presenter factory and builds the members injector
 * once, and every inject call runs that injector.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.login.finger.dagger.RegisterModule;
import com.midelia.zhwy.modules.login.finger.dagger.RegisterModule_ProvideISetPasswordPresenterFactory;
import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;
import com.midelia.zhwy.modules.login.gs.GsRegisterSetPwActivity;
import com.midelia.zhwy.modules.login.gs.GsRegisterSetPwActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsRegisterSetPwComponent implements GsRegisterSetPwComponent {
  private Provider<ISetPasswordPresenter> presenterProvider;

  private MembersInjector<GsRegisterSetPwActivity> gsRegisterSetPwActivityMembersInjector;

  private DaggerGsRegisterSetPwComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Scoped, so the presenter from the module is built on first use and then reused for each
    // activity this component injects.
    this.presenterProvider = ScopedProvider.create(RegisterModule_ProvideISetPasswordPresenterFactory.create(builder.registerModule));

    // The supertype injector is a noOp, so only GsRegisterSetPwActivity's own presenter field is
    // set.
    this.gsRegisterSetPwActivityMembersInjector = GsRegisterSetPwActivity_MembersInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(GsRegisterSetPwActivity activity) {  
    gsRegisterSetPwActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterModule registerModule;
  
    private Builder() {  
    }
  
    public GsRegisterSetPwComponent build() {  
      // build throws IllegalStateException if registerModule was never called on this builder.
      if (registerModule == null) {
        throw new IllegalStateException("registerModule must be set");
      }
      return new DaggerGsRegisterSetPwComponent(this);
    }
  
    public Builder registerModule(RegisterModule registerModule) {  
      // Null is rejected at the setter, so the failure is reported at the call that passed it.
      if (registerModule == null) {
        throw new NullPointerException("registerModule");
      }
      this.registerModule = registerModule;
      return this;
    }
  }
}
