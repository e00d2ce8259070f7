/*
 * Wires a LoginActivity to its login presenter through Dagger. The Builder takes a required
 * LoginModule, and build() creates the component. initialize() turns the module's presenter
 * factory into a caching provider and hands it to the activity's members injector. Set the module,
 * call build(), then call inject(activity) to fill the activity's injected members.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.ILoginPresenter;
import com.midelia.zhwy.modules.login.finger.LoginActivity;
import com.midelia.zhwy.modules.login.finger.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<ILoginPresenter> provideILoginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    
    // ScopedProvider caches the first presenter the factory returns, so every inject call on this
    // component gets the same instance, while a new component makes a new one.
    this.provideILoginPresenterProvider = ScopedProvider.create(LoginModule_ProvideILoginPresenterFactory.create(builder.loginModule));
    
    // The no-op injector stands in for supertype members, so only the presenter provider is passed
    // on for this activity.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(
        MembersInjectors.noOp(), provideILoginPresenterProvider);
  }
  

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }
  
  public static final class Builder {
    private LoginModule loginModule;
    
    private Builder() {  
    }
    
    public LoginComponent build() {  
      // Because build() refuses to run without a module, initialize can read builder.loginModule
      // without checking it.
      if (loginModule == null) {
        throw new IllegalStateException("loginModule must be set");
      }
      return new DaggerLoginComponent(this);
    }
    
    public Builder loginModule(LoginModule loginModule) {  
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
      return this;
    }
  }
}
