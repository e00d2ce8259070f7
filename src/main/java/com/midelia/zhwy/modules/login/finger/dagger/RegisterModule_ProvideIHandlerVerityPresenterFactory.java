/*
 * Exposes RegisterModule.provideIHandlerVerityPresenter through a Dagger Factory, calling the
 * module method once per get().
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.IHandleVerityPresenter;

import dagger.internal.Factory;

public final class RegisterModule_ProvideIHandlerVerityPresenterFactory implements Factory<IHandleVerityPresenter> {
  private final RegisterModule module;

  public RegisterModule_ProvideIHandlerVerityPresenterFactory(RegisterModule module) {  
    this.module = module;
  }

  @Override
  public IHandleVerityPresenter get() {  
    IHandleVerityPresenter provided = module.provideIHandlerVerityPresenter();
    // Every call returns a new RegisterPresenterImpl with its own RegisterProviderImpl; the check
    // guards the non-nullable binding against a null result.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IHandleVerityPresenter> create(RegisterModule module) {  
    return new RegisterModule_ProvideIHandlerVerityPresenterFactory(module);
  }
}
