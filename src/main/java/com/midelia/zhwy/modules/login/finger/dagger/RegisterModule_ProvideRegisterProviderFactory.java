/*
 * Makes RegisterModule.provideRegisterProvider available as a Dagger Factory bound to one module.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.data.IRegisterProvider;

import dagger.internal.Factory;

public final class RegisterModule_ProvideRegisterProviderFactory implements Factory<IRegisterProvider> {
  private final RegisterModule module;

  public RegisterModule_ProvideRegisterProviderFactory(RegisterModule module) {  
    this.module = module;
  }

  @Override
  public IRegisterProvider get() {  
    IRegisterProvider provided = module.provideRegisterProvider();
    // Each get() yields a new RegisterProviderImpl; a null return would throw NullPointerException
    // because the binding is non-nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRegisterProvider> create(RegisterModule module) {  
    return new RegisterModule_ProvideRegisterProviderFactory(module);
  }
}
