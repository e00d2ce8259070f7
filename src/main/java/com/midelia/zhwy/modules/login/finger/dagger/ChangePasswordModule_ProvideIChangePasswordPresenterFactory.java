/*
 * Wraps ChangePasswordModule in a Factory for the presenter binding. Each get call asks the module
 * for a presenter and refuses a null result. Components obtain an instance through the static
 * create method.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.presenter.IChangePasswordPresenter;

import dagger.internal.Factory;

public final class ChangePasswordModule_ProvideIChangePasswordPresenterFactory implements Factory<IChangePasswordPresenter> {
    private final ChangePasswordModule module;

    public ChangePasswordModule_ProvideIChangePasswordPresenterFactory(ChangePasswordModule module) {
        this.module = module;
    }

    @Override
    public IChangePasswordPresenter get() {
        IChangePasswordPresenter provided = module.provideIChangePasswordPresenter();
        // A null from the module ends injection with this exception, because the binding is not
        // declared nullable.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IChangePasswordPresenter> create(ChangePasswordModule module) {
        return new ChangePasswordModule_ProvideIChangePasswordPresenterFactory(module);
    }
}
