/*
 * Supplies the change-password presenter by calling provideBasePresenter on the wrapped module.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.login.gs.contract.GsChangePsdContract;

import dagger.internal.Factory;

/**
 * Supplies the change-password presenter from GsChangePasswordModule. Every get() asks the module
 * again; nothing is cached here.
 */
public final class GsChangePasswordModule_ProvideBasePresenterFactory implements Factory<GsChangePsdContract.BasePresenter> {
  private final GsChangePasswordModule module;

  public GsChangePasswordModule_ProvideBasePresenterFactory(GsChangePasswordModule module) {  
    this.module = module;
  }

  @Override 
  public GsChangePsdContract.BasePresenter get() {  
    GsChangePsdContract.BasePresenter provider = module.provideBasePresenter();
    // The provider method is not marked @Nullable, so a null result throws here instead of
    // reaching the injected field.
    if (provider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provider;
  }

  /**
   * The module is not checked here; a null module fails only when get() is called.
   */
  public static Factory<GsChangePsdContract.BasePresenter> create(GsChangePasswordModule module) {  
    return new GsChangePasswordModule_ProvideBasePresenterFactory(module);
  }
}
