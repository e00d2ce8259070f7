/*
 * Supplies an IBaseContract to Dagger by calling GsForgotPsdModule.provideBaseContract on every
 * get() call, with no caching, and throws NullPointerException if the module returns null.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

import dagger.internal.Factory;

public final class GsForgotPsdModule_ProvideBaseContractFactory implements Factory<IBaseContract> {
  private final GsForgotPsdModule module;

  public GsForgotPsdModule_ProvideBaseContractFactory(GsForgotPsdModule module) {  
    this.module = module;
  }

  @Override 
  public IBaseContract get() {  
    IBaseContract contract = module.provideBaseContract();
    // Null is refused because the provider method is not marked @Nullable.
    if (contract == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return contract;
  }

  public static Factory<IBaseContract> create(GsForgotPsdModule module) {  
    return new GsForgotPsdModule_ProvideBaseContractFactory(module);
  }
}
