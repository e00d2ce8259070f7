/*
 * Dagger-generated component that builds a GetLoginVerityPresenterImpl from two LoginModule
 * bindings, the view contract and the ILoginProvider, and injects it into GsVerityActivity. Both
 * bindings are scoped, but the presenter itself is not. Each inject call therefore makes a new
 * presenter that shares the same view contract and login provider. The module must be set on the
 * builder before build.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.data.ILoginProvider;
import com.midelia.zhwy.modules.login.finger.contract.IGetVerityCodeContract;
import com.midelia.zhwy.modules.login.finger.dagger.LoginModule;
import com.midelia.zhwy.modules.login.finger.dagger.LoginModule_ProvideIGetVerityContractFactory;
import com.midelia.zhwy.modules.login.finger.dagger.LoginModule_ProvideILoginProviderFactory;
import com.midelia.zhwy.modules.login.finger.presenter.GetLoginVerityPresenterImpl;
import com.midelia.zhwy.modules.login.finger.presenter.GetLoginVerityPresenterImpl_Factory;
import com.midelia.zhwy.modules.login.gs.GsVerityActivity;
import com.midelia.zhwy.modules.login.gs.GsVerityActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGsGetVerityComponent implements GsGetVerityComponent {
  /**
   * Unscoped: each get runs the constructor factory again and returns a new presenter.
   */
  private Provider<GetLoginVerityPresenterImpl> presenterProvider;

  private MembersInjector<GsVerityActivity> gsVerityActivityMembersInjector;
  private Provider<IGetVerityCodeContract> provideIGetVerityContractProvider;
  private Provider<ILoginProvider> provideILoginProvider;

  private DaggerGsGetVerityComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Dependencies are created before the presenter factory that reads them, so the factory never
    // receives a null provider.
    this.provideIGetVerityContractProvider = ScopedProvider.create(LoginModule_ProvideIGetVerityContractFactory.create(builder.loginModule));
    // Scoped, so all presenters from this component share one ILoginProvider instance.
    this.provideILoginProvider = ScopedProvider.create(LoginModule_ProvideILoginProviderFactory.create(builder.loginModule));
    // The presenter's own members injector is a noOp, so only its constructor arguments are
    // filled.
    this.presenterProvider = GetLoginVerityPresenterImpl_Factory.create(MembersInjectors.noOp(), provideIGetVerityContractProvider, provideILoginProvider);

    // The activity's superclass injection is a noOp as well; only loginVerityPresenter is
    // assigned.
    this.gsVerityActivityMembersInjector = GsVerityActivity_MembersInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(GsVerityActivity activity) {  
    gsVerityActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;
  
    private Builder() {  
    }
  
    public GsGetVerityComponent build() {  
      if (loginModule == null) {
        // build fails with IllegalStateException unless loginModule was set first.
        throw new IllegalStateException("loginModule must be set");
      }
      return new DaggerGsGetVerityComponent(this);
    }
  
    public Builder loginModule(LoginModule loginModule) {  
      if (loginModule == null) {
        // Null is rejected at once, so the failure is reported where the module was passed in.
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
      return this;
    }
  }
}
