/*
 * Adapts LoginModule.provideIGetVerityContract to a Dagger Factory, returning on every get()
 * whatever contract the stored module holds.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.contract.IGetVerityCodeContract;

import dagger.internal.Factory;

public final class LoginModule_ProvideIGetVerityContractFactory implements Factory<IGetVerityCodeContract> {
  private final LoginModule module;

  public LoginModule_ProvideIGetVerityContractFactory(LoginModule module) {  
    this.module = module;
  }

  @Override
  public IGetVerityCodeContract get() {  
    IGetVerityCodeContract provided = module.provideIGetVerityContract();
    // LoginModule sets its contract field only in the public constructor, so a module made through
    // getInstant returns null here and get() throws NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IGetVerityCodeContract> create(LoginModule module) {  
    return new LoginModule_ProvideIGetVerityContractFactory(module);
  }
}
