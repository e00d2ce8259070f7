/*
 * Dagger factory that builds GetLoginVerityPresenterImpl from its contract and login provider.
 * Each get call asks both providers for values, calls the constructor and then runs the members
 * injector on the new object, so every call returns a new presenter.
 */
package com.midelia.zhwy.modules.login.finger.presenter;

import com.midelia.zhwy.data.ILoginProvider;
import com.midelia.zhwy.modules.login.finger.contract.IGetVerityCodeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoginVerityPresenterImpl_Factory implements Factory<GetLoginVerityPresenterImpl> {
  /**
   * Applied after construction, so field or method injection runs once the constructor arguments
   * are in place.
   */
  private final MembersInjector<GetLoginVerityPresenterImpl> membersInjector;
  private final Provider<IGetVerityCodeContract> contractProvider;
  private final Provider<ILoginProvider> providerProvider;

  public GetLoginVerityPresenterImpl_Factory(
      MembersInjector<GetLoginVerityPresenterImpl> membersInjector,
      Provider<IGetVerityCodeContract> contractProvider,
      Provider<ILoginProvider> providerProvider) {
    this.membersInjector = membersInjector;
    this.contractProvider = contractProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public GetLoginVerityPresenterImpl get() {
    // Both providers are queried on every call, and their results are passed straight to the
    // constructor.
    GetLoginVerityPresenterImpl instance =
        new GetLoginVerityPresenterImpl(contractProvider.get(), providerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the three dependencies in a new factory.
   */
  public static Factory<GetLoginVerityPresenterImpl> create(
      MembersInjector<GetLoginVerityPresenterImpl> membersInjector,
      Provider<IGetVerityCodeContract> contractProvider,
      Provider<ILoginProvider> providerProvider) {
    return new GetLoginVerityPresenterImpl_Factory(membersInjector, contractProvider, providerProvider);
  }
}
