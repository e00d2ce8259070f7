/*
 * Wraps ChangePhoneModule in a Factory for the view binding. Each get call returns the view the
 * module stored and refuses null. Components obtain an instance through create.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.contract.IChangePhoneContract;

import dagger.internal.Factory;

public final class ChangePhoneModule_ProvideIChangePhoneViewFactory implements Factory<IChangePhoneContract> {
    private final ChangePhoneModule module;

    public ChangePhoneModule_ProvideIChangePhoneViewFactory(ChangePhoneModule module) {
        this.module = module;
    }

    @Override
    public IChangePhoneContract get() {
        IChangePhoneContract provided = module.provideIChangePhoneView();
        // A module built with a null view fails here, at the first get.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IChangePhoneContract> create(ChangePhoneModule module) {
        return new ChangePhoneModule_ProvideIChangePhoneViewFactory(module);
    }
}
