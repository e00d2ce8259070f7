/*
 * Dagger factory that returns the view stored in the morning-call index module on each get call.
 * It throws a NullPointerException when that view is null, because the provide method is not
 * marked nullable, so a module built through getInstant with null fails here.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.modules.morningcall.contract.IMorningCallIndexContract;

import dagger.internal.Factory;

public final class MorningCallIndexModule_ProvideIMorningCallIndexViewFactory implements Factory<IMorningCallIndexContract> {
  private final MorningCallIndexModule module;

  public MorningCallIndexModule_ProvideIMorningCallIndexViewFactory(MorningCallIndexModule module) {  
    this.module = module;
  }

  @Override
  public IMorningCallIndexContract get() {  
    IMorningCallIndexContract provided = module.provideIMorningCallIndexView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only wraps the module; the null check happens later, in get.
   */
  public static Factory<IMorningCallIndexContract> create(MorningCallIndexModule module) {  
    return new MorningCallIndexModule_ProvideIMorningCallIndexViewFactory(module);
  }
}
