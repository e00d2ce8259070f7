/*
 * Adapts the module's presenter method to a Factory. get calls
 * module.provideIAromatherapyMachinePresenter on every call, so without a caching wrapper each get
 * builds a new presenter. A null result becomes a NullPointerException, since the method is not
 * marked nullable.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.presenter.IAromatherapyMachinePresenter;

import dagger.internal.Factory;

public final class AromatherapyMachineModule_ProvideIAromatherapyMachinePresenterFactory implements Factory<IAromatherapyMachinePresenter> {
  private final AromatherapyMachineModule module;

  public AromatherapyMachineModule_ProvideIAromatherapyMachinePresenterFactory(AromatherapyMachineModule module) {  
    this.module = module;
  }

  @Override
  public IAromatherapyMachinePresenter get() {  
    IAromatherapyMachinePresenter provided = module.provideIAromatherapyMachinePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The component wraps what this returns in a ScopedProvider, so in that use the module method
   * runs once.
   */
  public static Factory<IAromatherapyMachinePresenter> create(AromatherapyMachineModule module) {  
    return new AromatherapyMachineModule_ProvideIAromatherapyMachinePresenterFactory(module);
  }
}
