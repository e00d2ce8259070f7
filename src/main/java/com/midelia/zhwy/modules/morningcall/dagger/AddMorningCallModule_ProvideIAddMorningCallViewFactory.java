/*
 * Dagger factory that returns the view stored in the add-morning-call module on each get call. It
 * throws a NullPointerException when the module holds no view, because the provide method is not
 * marked nullable, so a module built through getInstant with null fails here.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.modules.morningcall.contract.IAddMorningCallContract;

import dagger.internal.Factory;

public final class AddMorningCallModule_ProvideIAddMorningCallViewFactory implements Factory<IAddMorningCallContract> {
  private final AddMorningCallModule module;

  public AddMorningCallModule_ProvideIAddMorningCallViewFactory(AddMorningCallModule module) {  
    this.module = module;
  }

  @Override
  public IAddMorningCallContract get() {  
    IAddMorningCallContract provided = module.provideIAddMorningCallView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only wraps the module; the null check happens later, in get.
   */
  public static Factory<IAddMorningCallContract> create(AddMorningCallModule module) {  
    return new AddMorningCallModule_ProvideIAddMorningCallViewFactory(module);
  }
}
