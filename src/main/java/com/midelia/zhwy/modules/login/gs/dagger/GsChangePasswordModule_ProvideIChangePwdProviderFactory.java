/*
 * Supplies an IChangePwdProvider to Dagger by calling
 * GsChangePasswordModule.provideIChangePwdProvider on every get(), with no caching here, and turns
 * a null from the module into a NullPointerException instead of returning it.
 */
package com.midelia.zhwy.modules.login.gs.dagger;

import com.midelia.zhwy.data.IChangePwdProvider;

import dagger.internal.Factory;

public final class GsChangePasswordModule_ProvideIChangePwdProviderFactory implements Factory<IChangePwdProvider> {
  private final GsChangePasswordModule module;

  public GsChangePasswordModule_ProvideIChangePwdProviderFactory(GsChangePasswordModule module) {  
    this.module = module;
  }

  @Override 
  public IChangePwdProvider get() {  
    IChangePwdProvider provider = module.provideIChangePwdProvider();
    if (provider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provider;
  }

  /**
   * Static alternative to the constructor; the module is stored and consulted again on each get().
   */
  public static Factory<IChangePwdProvider> create(GsChangePasswordModule module) {  
    return new GsChangePasswordModule_ProvideIChangePwdProviderFactory(module);
  }
}
