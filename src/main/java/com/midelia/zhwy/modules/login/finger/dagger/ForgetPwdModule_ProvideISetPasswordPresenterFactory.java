/*
 * Adapts ForgetPwdModule.provideISetPasswordPresenter to Dagger's Factory, delegating every get()
 * to the module given at construction. Reuse of one presenter must come from a provider wrapped
 * around this factory.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.presenter.ISetPasswordPresenter;

import dagger.internal.Factory;

public final class ForgetPwdModule_ProvideISetPasswordPresenterFactory implements Factory<ISetPasswordPresenter> {
  private final ForgetPwdModule module;

  public ForgetPwdModule_ProvideISetPasswordPresenterFactory(ForgetPwdModule module) {  
    this.module = module;
  }

  @Override
  public ISetPasswordPresenter get() {  
    ISetPasswordPresenter provided = module.provideISetPasswordPresenter();
    // A null presenter is rejected with NullPointerException, since the binding is not marked
    // nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISetPasswordPresenter> create(ForgetPwdModule module) {  
    return new ForgetPwdModule_ProvideISetPasswordPresenterFactory(module);
  }
}
