/*
 * Dagger factory that asks the module for the add-morning-call presenter each time get is called.
 * A null result is rejected with a NullPointerException, because the provide method is not marked
 * nullable. The factory does no caching itself; in this document the component wraps it in a
 * ScopedProvider to get one instance per component.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.modules.morningcall.presenter.IAddMorningCallPresenter;

import dagger.internal.Factory;

public final class AddMorningCallModule_ProvideIAddMorningCallPresenterFactory implements Factory<IAddMorningCallPresenter> {
  private final AddMorningCallModule module;

  public AddMorningCallModule_ProvideIAddMorningCallPresenterFactory(AddMorningCallModule module) {  
    this.module = module;
  }

  @Override
  public IAddMorningCallPresenter get() {  
    IAddMorningCallPresenter provided = module.provideIAddMorningCallPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only wraps the module; the module is not called until get runs.
   */
  public static Factory<IAddMorningCallPresenter> create(AddMorningCallModule module) {  
    return new AddMorningCallModule_ProvideIAddMorningCallPresenterFactory(module);
  }
}
