/*
 * Wraps ChangePasswordModule in a Factory for the view binding. Each get call returns the view the
 * module stored and refuses null. Components obtain an instance through create.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.contract.IChangePasswordContract;

import dagger.internal.Factory;

public final class ChangePasswordModule_ProvideIChangePasswordViewFactory implements Factory<IChangePasswordContract> {
    private final ChangePasswordModule module;

    public ChangePasswordModule_ProvideIChangePasswordViewFactory(ChangePasswordModule module) {
        this.module = module;
    }

    @Override
    public IChangePasswordContract get() {
        IChangePasswordContract provided = module.provideIChangePasswordView();
        // A module built with a null view fails here, at the first get, not when it is
        // constructed.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IChangePasswordContract> create(ChangePasswordModule module) {
        return new ChangePasswordModule_ProvideIChangePasswordViewFactory(module);
    }
}
