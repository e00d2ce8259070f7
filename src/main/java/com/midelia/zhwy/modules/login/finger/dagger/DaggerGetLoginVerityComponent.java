/*
 * Wires the login verification activity from a LoginModule. The module supplies the
 * verification-code view and the login provider, each wrapped in a caching provider.
 * GetLoginVerityPresenterImpl_Factory combines those two providers into a presenter provider,
 * which the activity's members injector uses. A Builder collects the module, build checks that it
 * is set, and inject fills GetLoginVerityActivity.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.data.ILoginProvider;
import com.midelia.zhwy.modules.login.finger.GetLoginVerityActivity;
import com.midelia.zhwy.modules.login.finger.GetLoginVerityActivity_MembersInjector;
import com.midelia.zhwy.modules.login.finger.contract.IGetVerityCodeContract;
import com.midelia.zhwy.modules.login.finger.presenter.GetLoginVerityPresenterImpl;
import com.midelia.zhwy.modules.login.finger.presenter.GetLoginVerityPresenterImpl_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGetLoginVerityComponent
    implements GetLoginVerityComponent {
  /**
   * Unlike the two providers below, this one is not wrapped in ScopedProvider, so no caching is
   * added at this level.
   */
  private Provider<GetLoginVerityPresenterImpl> getLoginVerityPresenterImplProvider;

  private MembersInjector<GetLoginVerityActivity> getLoginVerityActivityMembersInjector;
  /**
   * Cached, so every presenter this component yields sees the same view instance.
   */
  private Provider<IGetVerityCodeContract> provideIGetVerityContractProvider;
  private Provider<ILoginProvider> provideILoginProvider;

  private DaggerGetLoginVerityComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // The view and login providers are created first because the presenter factory on the next
    // line but one takes their references; if the order were reversed it would receive nulls.
    this.provideIGetVerityContractProvider = ScopedProvider.create(LoginModule_ProvideIGetVerityContractFactory.create(builder.loginModule));
    this.provideILoginProvider = ScopedProvider.create(LoginModule_ProvideILoginProviderFactory.create(builder.loginModule));
    // noOp adds no injection for the presenter's supertypes; the presenter receives its view and
    // login provider through these two providers.
    this.getLoginVerityPresenterImplProvider = GetLoginVerityPresenterImpl_Factory.create(MembersInjectors.noOp(), provideIGetVerityContractProvider, provideILoginProvider);

    // Created last, since it needs the presenter provider assigned just above.
    this.getLoginVerityActivityMembersInjector = GetLoginVerityActivity_MembersInjector.create(MembersInjectors.noOp(), getLoginVerityPresenterImplProvider);
  }

  @Override
  public void inject(GetLoginVerityActivity activity) {
    getLoginVerityActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;
  
    private Builder() {
    }
  
    public GetLoginVerityComponent build() {
      // Stops a component from being built whose factories would hold a null module.
      if (loginModule == null) {
        throw new IllegalStateException("loginModule must be set");
      }
      return new DaggerGetLoginVerityComponent(this);
    }
  
    public Builder loginModule(LoginModule loginModule) {
      // Null is rejected when it is passed in, before build runs.
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
      return this;
    }
  }
}
