/*
 * Adapts the module's view method to a Factory. get returns the view stored in the module when the
 * module was made, the same object on every call. It throws NullPointerException when that view is
 * null.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.contract.IAromatherapyMachineContract;

import dagger.internal.Factory;

public final class AromatherapyMachineModule_ProvideIAromatherapyMachineViewFactory implements Factory<IAromatherapyMachineContract> {
  private final AromatherapyMachineModule module;

  public AromatherapyMachineModule_ProvideIAromatherapyMachineViewFactory(AromatherapyMachineModule module) {  
    this.module = module;
  }

  @Override
  public IAromatherapyMachineContract get() {  
    IAromatherapyMachineContract provided = module.provideIAromatherapyMachineView();
    // A module made with a null activity therefore fails here at the first get, not when the
    // module is created.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAromatherapyMachineContract> create(AromatherapyMachineModule module) {  
    return new AromatherapyMachineModule_ProvideIAromatherapyMachineViewFactory(module);
  }
}
