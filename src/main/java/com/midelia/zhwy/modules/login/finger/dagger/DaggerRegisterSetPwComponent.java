/*
 * Supplies a RegisterSetPwActivity with its set-password presenter. The Builder collects a
 * mandatory RegisterModule, and build() constructs the component. initialize() turns the module's
 * presenter factory into a caching provider that the activity's members injector reads from. Set
 * the module, call build(), then call inject(activity).
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.RegisterSetPwActivity;
import com.midelia.zhwy.modules.login.finger.RegisterSetPwActivity_MembersInjector;
import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerRegisterSetPwComponent implements RegisterSetPwComponent {
  private Provider<ISetPasswordPresenter> provideISetPasswordPresenterProvider;

  private MembersInjector<RegisterSetPwActivity> registerSetPwActivityMembersInjector;

  private DaggerRegisterSetPwComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    
    // ScopedProvider keeps the first presenter made by
    // RegisterModule.provideISetPasswordPresenter, so repeated inject calls on this component
    // share one instance; a separate component makes its own presenter.
    this.provideISetPasswordPresenterProvider = ScopedProvider.create(RegisterModule_ProvideISetPasswordPresenterFactory.create(builder.registerModule));
    
    this.registerSetPwActivityMembersInjector = RegisterSetPwActivity_MembersInjector.create(
        MembersInjectors.noOp(), provideISetPasswordPresenterProvider);
  }
  

  @Override
  public void inject(RegisterSetPwActivity activity) {
    registerSetPwActivityMembersInjector.injectMembers(activity);
  }
  
  public static final class Builder {
    private RegisterModule registerModule;
    
    private Builder() {  
    }
    
    public RegisterSetPwComponent build() {  
      if (registerModule == null) {
        throw new IllegalStateException("registerModule must be set");
      }
      return new DaggerRegisterSetPwComponent(this);
    }
    
    public Builder registerModule(RegisterModule registerModule) {  
      // A null module is rejected here with NullPointerException, while build() separately throws
      // IllegalStateException if this setter was never called.
      if (registerModule == null) {
        throw new NullPointerException("registerModule");
      }
      this.registerModule = registerModule;
      return this;
    }
  }
}
