/*
 * Wraps ChangePhoneModule in a Factory for the phone-change provider. Each get call returns a new
 * ChangePhoneProviderImpl from the module and refuses null. Components obtain an instance through
 * create.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.data.IChangePhoneProvider;

import dagger.internal.Factory;

public final class ChangePhoneModule_ProvideIChangePhoneProviderFactory implements Factory<IChangePhoneProvider> {
    private final ChangePhoneModule module;

    public ChangePhoneModule_ProvideIChangePhoneProviderFactory(ChangePhoneModule module) {
        this.module = module;
    }

    @Override
    public IChangePhoneProvider get() {
        IChangePhoneProvider provided = module.provideIChangePhoneProvider();
        // Refuses null, because the binding is not declared nullable.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IChangePhoneProvider> create(ChangePhoneModule module) {
        return new ChangePhoneModule_ProvideIChangePhoneProviderFactory(module);
    }
}
