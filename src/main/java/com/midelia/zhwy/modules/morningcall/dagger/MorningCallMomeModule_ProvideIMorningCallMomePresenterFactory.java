/*
 * Adapts the module's presenter method to the Factory interface: each get call asks the module for
 * a presenter and rejects a null result.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.modules.morningcall.presenter.IMorningCallMomePresenter;

import dagger.internal.Factory;

public final class MorningCallMomeModule_ProvideIMorningCallMomePresenterFactory implements Factory<IMorningCallMomePresenter> {
  private final MorningCallMomeModule module;

  public MorningCallMomeModule_ProvideIMorningCallMomePresenterFactory(MorningCallMomeModule module) {
    this.module = module;
  }

  @Override
  public IMorningCallMomePresenter get() {
    // Each call reaches provideIMorningCallMomePresenter, which builds a new presenter every time,
    // so any caching has to happen outside this class.
    IMorningCallMomePresenter provided = module.provideIMorningCallMomePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart of the constructor. A null module only fails later, when get runs.
   */
  public static Factory<IMorningCallMomePresenter> create(MorningCallMomeModule module) {
    return new MorningCallMomeModule_ProvideIMorningCallMomePresenterFactory(module);
  }
}
