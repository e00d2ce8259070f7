/*
 * Adapts GsSettingModule.provideBasePresenter to Dagger's Factory interface. Each get call asks
 * the module again and refuses a null result. DaggerGsSettingComponent wraps this factory in a
 * scoped provider, so the module is asked only once per component.
 */
package com.midelia.zhwy.modules.setting.gs.dagger;

import com.midelia.zhwy.modules.setting.gs.contract.GsSettingContract;

import dagger.internal.Factory;

/**
 * GsSetting 的BasePresenter注入工厂类
 *
 */

public final class GsSettingModule_ProvideBasePresenterFactory implements Factory<GsSettingContract.BasePresenter> {
  private final GsSettingModule module;

  public GsSettingModule_ProvideBasePresenterFactory(GsSettingModule module) {  
    this.module = module;
  }

  @Override
  public GsSettingContract.BasePresenter get() {  
    GsSettingContract.BasePresenter result = module.provideBasePresenter();
    // A null from the module fails here with a NullPointerException instead of leaving the
    // injected presenter field empty.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<GsSettingContract.BasePresenter> create(GsSettingModule module) {  
    return new GsSettingModule_ProvideBasePresenterFactory(module);
  }
}
