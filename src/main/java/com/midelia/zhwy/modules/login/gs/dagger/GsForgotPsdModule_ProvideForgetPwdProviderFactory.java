/*
 * Supplies an IForgetPwdProvider by passing every get() to
 * GsForgotPsdModule.provideForgetPwdProvider, and fails with NullPointerException when the module
 * returns null.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.data.IForgetPwdProvider;

import dagger.internal.Factory;

public final class GsForgotPsdModule_ProvideForgetPwdProviderFactory implements Factory<IForgetPwdProvider> {
  private final GsForgotPsdModule module;

  public GsForgotPsdModule_ProvideForgetPwdProviderFactory(GsForgotPsdModule module) {  
    this.module = module;
  }

  @Override 
  public IForgetPwdProvider get() {  
    IForgetPwdProvider provider = module.provideForgetPwdProvider();
    if (provider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provider;
  }

  /**
   * Static alternative to the constructor that binds the factory to one module instance.
   */
  public static Factory<IForgetPwdProvider> create(GsForgotPsdModule module) {  
    return new GsForgotPsdModule_ProvideForgetPwdProviderFactory(module);
  }
}
