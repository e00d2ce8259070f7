/*
 * Supplies the forgot-password presenter, typed as GsForgotPsdContract.BasePresenter, by calling
 * GsForgotPsdModule.provideBasePresenter each time get() runs; a null result raises
 * NullPointerException.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.login.gs.contract.GsForgotPsdContract;

import dagger.internal.Factory;

public final class GsForgotPsdModule_ProvideBasePresenterFactory implements Factory<GsForgotPsdContract.BasePresenter> {
  private final GsForgotPsdModule module;

  public GsForgotPsdModule_ProvideBasePresenterFactory(GsForgotPsdModule module) {  
    this.module = module;
  }

  @Override 
  public GsForgotPsdContract.BasePresenter get() {  
    // Each get() calls the module again, so whether one presenter is reused depends on the module
    // method.
    GsForgotPsdContract.BasePresenter presenter = module.provideBasePresenter();
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<GsForgotPsdContract.BasePresenter> create(GsForgotPsdModule module) {  
    return new GsForgotPsdModule_ProvideBasePresenterFactory(module);
  }
}
