/*
 * Wraps RegisterModule.provideISetPasswordPresenter in a Dagger Factory;
 * DaggerRegisterSetPwComponent places it under a ScopedProvider so one presenter is reused per
 * component.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;

import dagger.internal.Factory;

public final class RegisterModule_ProvideISetPasswordPresenterFactory implements Factory<ISetPasswordPresenter> {
  private final RegisterModule module;

  public RegisterModule_ProvideISetPasswordPresenterFactory(RegisterModule module) {  
    this.module = module;
  }

  @Override
  public ISetPasswordPresenter get() {  
    ISetPasswordPresenter provided = module.provideISetPasswordPresenter();
    // This factory caches nothing itself: each get() builds a fresh RegisterPresenterImpl, and a
    // null result is rejected with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISetPasswordPresenter> create(RegisterModule module) {  
    return new RegisterModule_ProvideISetPasswordPresenterFactory(module);
  }
}
