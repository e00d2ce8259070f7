/*
 * Adapts RegisterModule.provideBaseContract to Dagger's Factory, returning the IBaseContract the
 * module was constructed with.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.common.mvp.contract.IBaseContract;

import dagger.internal.Factory;

public final class RegisterModule_ProvideBaseContractFactory implements Factory<IBaseContract> {
  private final RegisterModule module;

  public RegisterModule_ProvideBaseContractFactory(RegisterModule module) {  
    this.module = module;
  }

  @Override
  public IBaseContract get() {  
    IBaseContract provided = module.provideBaseContract();
    // A module built with a null contract makes this throw NullPointerException, because the
    // binding is not declared nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IBaseContract> create(RegisterModule module) {  
    return new RegisterModule_ProvideBaseContractFactory(module);
  }
}
