/*
 * Dagger-generated component that builds a GsGetLoginVerityPresenterImpl from two LoginModule
 * bindings, the view contract and the ILoginProvider, and injects it into GsVerityActivity2. The
 * two bindings are scoped and shared, but the presenter is not scoped. Each inject call therefore
 * gets a fresh presenter built on the same contract and login provider. The builder must receive
 * the module before build.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.data.ILoginProvider;
import com.midelia.zhwy.modules.login.finger.contract.IGetVerityCodeContract;
import com.midelia.zhwy.modules.login.finger.dagger.LoginModule;
import com.midelia.zhwy.modules.login.finger.dagger.LoginModule_ProvideIGetVerityContractFactory;
import com.midelia.zhwy.modules.login.finger.dagger.LoginModule_ProvideILoginProviderFactory;
import com.midelia.zhwy.modules.login.gs.GsVerityActivity2;
import com.midelia.zhwy.modules.login.gs.GsVerityActivity2_MembersInjector;
import com.midelia.zhwy.modules.login.gs.presenter.GsGetLoginVerityPresenterImpl;
import com.midelia.zhwy.modules.login.gs.presenter.GsGetLoginVerityPresenterImpl_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsGetVerityComponent2 implements GsGetVerityComponent2 {
  /**
   * No ScopedProvider wrapper, so every get builds a new presenter through its factory.
   */
  private Provider<GsGetLoginVerityPresenterImpl> presenterProvider;

  private MembersInjector<GsVerityActivity2> gsVerityActivity2MembersInjector;
  private Provider<IGetVerityCodeContract> provideIGetVerityContractProvider;
  private Provider<ILoginProvider> provideILoginProvider;

  private DaggerGsGetVerityComponent2(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Built before the presenter factory on the following lines, because that factory takes these
    // providers as arguments.
    this.provideIGetVerityContractProvider = ScopedProvider.create(LoginModule_ProvideIGetVerityContractFactory.create(builder.loginModule));
    // Scoped, so one ILoginProvider is shared by every presenter this component creates.
    this.provideILoginProvider = ScopedProvider.create(LoginModule_ProvideILoginProviderFactory.create(builder.loginModule));
    // A noOp members injector means the presenter only receives what its constructor takes.
    this.presenterProvider = GsGetLoginVerityPresenterImpl_Factory.create(MembersInjectors.noOp(), provideIGetVerityContractProvider, provideILoginProvider);

    // Superclass injection for GsVerityActivity2 is a noOp; the presenter field is the only one
    // set.
    this.gsVerityActivity2MembersInjector = GsVerityActivity2_MembersInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(GsVerityActivity2 activity) {  
    gsVerityActivity2MembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;
  
    private Builder() {  
    }
  
    public GsGetVerityComponent2 build() {  
      // build throws IllegalStateException when loginModule was never set.
      if (loginModule == null) {
        throw new IllegalStateException("loginModule must be set");
      }
      return new DaggerGsGetVerityComponent2(this);
    }
  
    public Builder loginModule(LoginModule loginModule) {  
      // A null module is rejected at the setter, before build is reached.
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
      return this;
    }
  }
}
