/*
 * Wraps ChangePhoneModule in a Factory for the RegisterSetPwComponent.IChangePhonePresenter
 * binding. Each get call asks the module for a presenter and refuses null. Components obtain an
 * instance through create.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import dagger.internal.Factory;

public final class ChangePhoneModule_ProvideIChangePhonePresenterFactory implements Factory<RegisterSetPwComponent.IChangePhonePresenter> {
    private final ChangePhoneModule module;

    public ChangePhoneModule_ProvideIChangePhonePresenterFactory(ChangePhoneModule module) {
        this.module = module;
    }

    @Override
    public RegisterSetPwComponent.IChangePhonePresenter get() {
        RegisterSetPwComponent.IChangePhonePresenter provided = module.provideIChangePhonePresenter();
        // Refuses null, because the binding is not declared nullable.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<RegisterSetPwComponent.IChangePhonePresenter> create(ChangePhoneModule module) {
        return new ChangePhoneModule_ProvideIChangePhonePresenterFactory(module);
    }
}
