/*
 * Wraps LoginModule.provideILoginProvider in a Dagger Factory, delegating each get() to the
 * module.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.data.ILoginProvider;

import dagger.internal.Factory;

public final class LoginModule_ProvideILoginProviderFactory implements Factory<ILoginProvider> {
  private final LoginModule module;

  public LoginModule_ProvideILoginProviderFactory(LoginModule module) {  
    this.module = module;
  }

  @Override
  public ILoginProvider get() {  
    // provideILoginProvider returns a new LoginProviderImpl on each call, so successive get()
    // calls yield distinct objects.
    ILoginProvider provided = module.provideILoginProvider();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILoginProvider> create(LoginModule module) {  
    return new LoginModule_ProvideILoginProviderFactory(module);
  }
}
