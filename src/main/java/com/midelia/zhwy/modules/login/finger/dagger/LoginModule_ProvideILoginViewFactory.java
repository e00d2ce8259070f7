/*
 * Exposes LoginModule.provideILoginView, the stored ILoginContract, through a Dagger Factory.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.ILoginContract;

import dagger.internal.Factory;

public final class LoginModule_ProvideILoginViewFactory implements Factory<ILoginContract> {
  private final LoginModule module;

  public LoginModule_ProvideILoginViewFactory(LoginModule module) {  
    this.module = module;
  }

  @Override
  public ILoginContract get() {  
    ILoginContract provided = module.provideILoginView();
    // mView is assigned only by the private constructor reached through getInstant; a module built
    // with the public constructor leaves it null, and get() then throws NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILoginContract> create(LoginModule module) {  
    return new LoginModule_ProvideILoginViewFactory(module);
  }
}
