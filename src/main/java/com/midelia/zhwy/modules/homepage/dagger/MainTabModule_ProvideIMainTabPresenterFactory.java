/*
 * Factory whose get calls MainTabModule.provideIMainTabPresenter on every call.
 * DaggerMainTabComponent wraps it in a ScopedProvider, so the presenter is built once per
 * component.
 */
package com.midelia.zhwy.modules.homepage.dagger;

import com.midelia.zhwy.modules.homepage.base.presenter.BaseMainTabPresenter;

import dagger.internal.Factory;

public final class MainTabModule_ProvideIMainTabPresenterFactory
    implements Factory<BaseMainTabPresenter> {
  private final MainTabModule module;

  public MainTabModule_ProvideIMainTabPresenterFactory(MainTabModule module) {
    this.module = module;
  }

  @Override
  public BaseMainTabPresenter get() {
    BaseMainTabPresenter presenter = module.provideIMainTabPresenter();
    // Rejects a null presenter with NullPointerException, since the provides method is not marked
    // nullable.
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<BaseMainTabPresenter> create(MainTabModule module) {
    return new MainTabModule_ProvideIMainTabPresenterFactory(module);
  }
}
