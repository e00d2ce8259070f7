/*
 * Wraps ChangePasswordModule in a Factory for the password-change provider. Each get call returns
 * a new ChangePwdImpl from the module and refuses null. Components obtain an instance through
 * create.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.data.IChangePwdProvider;

import dagger.internal.Factory;

public final class ChangePasswordModule_ProvideIChangePwdProviderFactory implements Factory<IChangePwdProvider> {
    private final ChangePasswordModule module;

    public ChangePasswordModule_ProvideIChangePwdProviderFactory(ChangePasswordModule module) {
        this.module = module;
    }

    @Override
    public IChangePwdProvider get() {
        IChangePwdProvider provided = module.provideIChangePwdProvider();
        // Refuses null, because the binding is not declared nullable.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IChangePwdProvider> create(ChangePasswordModule module) {
        return new ChangePasswordModule_ProvideIChangePwdProviderFactory(module);
    }
}
