/*
 * Dagger factory that asks the module for the morning-call index presenter each time get is
 * called. A null result is rejected with a NullPointerException, because the provide method is not
 * marked nullable. The factory does no caching itself; the component wraps it in a ScopedProvider
 * so only one presenter is made per component.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.modules.morningcall.presenter.IMorningCallIndexPresenter;

import dagger.internal.Factory;

public final class MorningCallIndexModule_ProvideIMorningCallIndexPresenterFactory implements Factory<IMorningCallIndexPresenter> {
  private final MorningCallIndexModule module;

  public MorningCallIndexModule_ProvideIMorningCallIndexPresenterFactory(MorningCallIndexModule module) {  
    this.module = module;
  }

  @Override
  public IMorningCallIndexPresenter get() {  
    IMorningCallIndexPresenter provided = module.provideIMorningCallIndexPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only wraps the module; the module is not called until get runs.
   */
  public static Factory<IMorningCallIndexPresenter> create(MorningCallIndexModule module) {  
    return new MorningCallIndexModule_ProvideIMorningCallIndexPresenterFactory(module);
  }
}
