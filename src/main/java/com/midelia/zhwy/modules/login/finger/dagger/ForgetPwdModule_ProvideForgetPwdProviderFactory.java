/*
 * Turns ForgetPwdModule.provideForgetPwdProvider into a Dagger Factory that asks the stored module
 * for a value on every get().
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.data.IForgetPwdProvider;

import dagger.internal.Factory;

public final class ForgetPwdModule_ProvideForgetPwdProviderFactory implements Factory<IForgetPwdProvider> {
  private final ForgetPwdModule module;

  public ForgetPwdModule_ProvideForgetPwdProviderFactory(ForgetPwdModule module) {  
    this.module = module;
  }

  @Override
  public IForgetPwdProvider get() {  
    IForgetPwdProvider provided = module.provideForgetPwdProvider();
    // A null from the module is treated as a wiring error: NullPointerException is thrown rather
    // than passing null on to whatever needs an IForgetPwdProvider.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IForgetPwdProvider> create(ForgetPwdModule module) {  
    return new ForgetPwdModule_ProvideForgetPwdProviderFactory(module);
  }
}
