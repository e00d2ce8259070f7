/*
 * Adapts GsSettingModule.provideContract to Dagger's Factory interface. It returns the screen's
 * view on each get call and refuses a null result.
 */
package com.midelia.zhwy.modules.setting.gs.dagger;

import com.midelia.zhwy.modules.setting.gs.contract.GsSettingContract;

import dagger.internal.Factory;

public final class GsSettingModule_ProvideContractFactory implements Factory<GsSettingContract.BaseView> {
  private final GsSettingModule module;

  public GsSettingModule_ProvideContractFactory(GsSettingModule module) {  
    this.module = module;
  }

  @Override
  public GsSettingContract.BaseView get() {  
    GsSettingContract.BaseView result = module.provideContract();
    // A null from the module becomes a NullPointerException at once instead of reaching the
    // injection target.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<GsSettingContract.BaseView> create(GsSettingModule module) {  
    return new GsSettingModule_ProvideContractFactory(module);
  }
}
