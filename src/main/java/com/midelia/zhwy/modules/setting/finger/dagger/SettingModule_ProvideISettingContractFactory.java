/*
 * Adapts SettingModule.provideISettingContract() to a Dagger Factory. create() binds a module
 * instance, and each get() calls the module method again, with no caching in this class.
 */
package com.midelia.zhwy.modules.setting.finger.dagger;

import com.midelia.zhwy.modules.setting.finger.contract.ISettingContract;

import dagger.internal.Factory;

public final class SettingModule_ProvideISettingContractFactory
        implements Factory<ISettingContract> {
    private final SettingModule module;

    public SettingModule_ProvideISettingContractFactory(SettingModule module) {
        this.module = module;
    }

    @Override
    public ISettingContract get() {
        ISettingContract provided = module.provideISettingContract();
        // A null contract is rejected here, because the provides method is not declared nullable.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISettingContract> create(SettingModule module) {
        return new SettingModule_ProvideISettingContractFactory(module);
    }
}
