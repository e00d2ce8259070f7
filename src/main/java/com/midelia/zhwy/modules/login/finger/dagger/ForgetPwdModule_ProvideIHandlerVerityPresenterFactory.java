/*
 * Wraps ForgetPwdModule.provideIHandlerVerityPresenter in a Dagger Factory bound to one module
 * instance; get() delegates to that method each time and caches nothing.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.IHandleVerityPresenter;

import dagger.internal.Factory;

public final class ForgetPwdModule_ProvideIHandlerVerityPresenterFactory implements Factory<IHandleVerityPresenter> {
  private final ForgetPwdModule module;

  public ForgetPwdModule_ProvideIHandlerVerityPresenterFactory(ForgetPwdModule module) {  
    this.module = module;
  }

  @Override
  public IHandleVerityPresenter get() {  
    IHandleVerityPresenter provided = module.provideIHandlerVerityPresenter();
    // This is a non-nullable binding, so if the module yields null, get() throws
    // NullPointerException and the failure surfaces where the presenter is looked up.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IHandleVerityPresenter> create(ForgetPwdModule module) {  
    return new ForgetPwdModule_ProvideIHandlerVerityPresenterFactory(module);
  }
}
