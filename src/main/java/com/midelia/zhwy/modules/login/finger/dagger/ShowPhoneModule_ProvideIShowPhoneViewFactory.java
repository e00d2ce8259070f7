/*
 * Exposes the IShowPhoneContract held by ShowPhoneModule through a Dagger Factory.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.setting.finger.contract.IShowPhoneContract;

import dagger.internal.Factory;

public final class ShowPhoneModule_ProvideIShowPhoneViewFactory implements Factory<IShowPhoneContract> {
  private final ShowPhoneModule module;

  public ShowPhoneModule_ProvideIShowPhoneViewFactory(ShowPhoneModule module) {  
    this.module = module;
  }

  @Override
  public IShowPhoneContract get() {  
    IShowPhoneContract provided = module.provideIShowPhoneView();
    // The module's view comes from the argument to getInstant, so passing null there makes this
    // get() throw NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IShowPhoneContract> create(ShowPhoneModule module) {  
    return new ShowPhoneModule_ProvideIShowPhoneViewFactory(module);
  }
}
