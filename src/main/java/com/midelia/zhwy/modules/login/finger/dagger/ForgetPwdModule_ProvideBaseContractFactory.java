/*
 * Exposes ForgetPwdModule.provideBaseContract as a Dagger Factory; each get() calls the module
 * method again, with no caching of its own.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

import dagger.internal.Factory;

public final class ForgetPwdModule_ProvideBaseContractFactory implements Factory<IBaseContract> {
  private final ForgetPwdModule module;

  public ForgetPwdModule_ProvideBaseContractFactory(ForgetPwdModule module) {  
    this.module = module;
  }

  @Override
  public IBaseContract get() {  
    IBaseContract provided = module.provideBaseContract();
    // The provider method is not declared nullable, so a null result stops here with
    // NullPointerException instead of reaching the object being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IBaseContract> create(ForgetPwdModule module) {  
    return new ForgetPwdModule_ProvideBaseContractFactory(module);
  }
}
