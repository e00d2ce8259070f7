/*
 * Exposes ShowPhoneModule.provideILoginProvider as a Dagger Factory that delegates to the module
 * each time get() is called.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.data.ILoginProvider;

import dagger.internal.Factory;

public final class ShowPhoneModule_ProvideILoginProviderFactory implements Factory<ILoginProvider> {
  private final ShowPhoneModule module;

  public ShowPhoneModule_ProvideILoginProviderFactory(ShowPhoneModule module) {  
    this.module = module;
  }

  @Override
  public ILoginProvider get() {  
    ILoginProvider provided = module.provideILoginProvider();
    // The module returns a new LoginProviderImpl per call, so separate get() calls produce
    // separate objects.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILoginProvider> create(ShowPhoneModule module) {  
    return new ShowPhoneModule_ProvideILoginProviderFactory(module);
  }
}
