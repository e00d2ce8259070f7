/*
 * Adapts ShowPhoneModule.provideIShowPhonePresenter to a Dagger Factory, delegating each get() to
 * the module passed to the constructor.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.presenter.IShowPhonePresenter;

import dagger.internal.Factory;

public final class ShowPhoneModule_ProvideIShowPhonePresenterFactory implements Factory<IShowPhonePresenter> {
  private final ShowPhoneModule module;

  public ShowPhoneModule_ProvideIShowPhonePresenterFactory(ShowPhoneModule module) {  
    this.module = module;
  }

  @Override
  public IShowPhonePresenter get() {  
    IShowPhonePresenter provided = module.provideIShowPhonePresenter();
    // Each call constructs a new ShowPhonePresenterImpl from the module's view and a fresh
    // LoginProviderImpl; a null result triggers NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IShowPhonePresenter> create(ShowPhoneModule module) {  
    return new ShowPhoneModule_ProvideIShowPhonePresenterFactory(module);
  }
}
