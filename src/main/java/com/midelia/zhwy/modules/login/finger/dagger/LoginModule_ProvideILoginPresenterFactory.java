/*
 * Exposes LoginModule.provideILoginPresenter as a Dagger Factory; DaggerLoginComponent wraps it in
 * a ScopedProvider to reuse one presenter.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.ILoginPresenter;

import dagger.internal.Factory;

public final class LoginModule_ProvideILoginPresenterFactory implements Factory<ILoginPresenter> {
  private final LoginModule module;

  public LoginModule_ProvideILoginPresenterFactory(LoginModule module) {  
    this.module = module;
  }

  @Override
  public ILoginPresenter get() {  
    // Each call here builds a new LoginPresenterImpl; only the surrounding ScopedProvider keeps a
    // single instance.
    ILoginPresenter provided = module.provideILoginPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILoginPresenter> create(LoginModule module) {  
    return new LoginModule_ProvideILoginPresenterFactory(module);
  }
}
