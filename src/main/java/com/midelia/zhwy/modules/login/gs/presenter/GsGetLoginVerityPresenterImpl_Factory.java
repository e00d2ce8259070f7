/*
 * Dagger factory that builds a new GsGetLoginVerityPresenterImpl on every get(): it pulls the
 * contract and login provider from their Providers, calls the injected constructor, then applies
 * members injection to the new instance.
 */
package com.midelia.zhwy.modules.login.gs.presenter;

import com.midelia.zhwy.data.ILoginProvider;
import com.midelia.zhwy.modules.login.finger.contract.IGetVerityCodeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsGetLoginVerityPresenterImpl_Factory implements Factory<GsGetLoginVerityPresenterImpl> {
  private final MembersInjector<GsGetLoginVerityPresenterImpl> membersInjector;

  private final Provider<IGetVerityCodeContract> contractProvider;

  private final Provider<ILoginProvider> providerProvider;

  public GsGetLoginVerityPresenterImpl_Factory(
      MembersInjector<GsGetLoginVerityPresenterImpl> membersInjector,
      Provider<IGetVerityCodeContract> contractProvider,
      Provider<ILoginProvider> providerProvider) {
    this.membersInjector = membersInjector;
    this.contractProvider = contractProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public GsGetLoginVerityPresenterImpl get() {
    GsGetLoginVerityPresenterImpl instance =
        new GsGetLoginVerityPresenterImpl(contractProvider.get(), providerProvider.get());
    // Members injection runs after construction, so anything it sets is not yet available inside
    // the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that only stores the three arguments; no Provider is queried until get() runs.
   */
  public static Factory<GsGetLoginVerityPresenterImpl> create(
      MembersInjector<GsGetLoginVerityPresenterImpl> membersInjector,
      Provider<IGetVerityCodeContract> contractProvider,
      Provider<ILoginProvider> providerProvider) {
    return new GsGetLoginVerityPresenterImpl_Factory(
        membersInjector, contractProvider, providerProvider);
  }
}
