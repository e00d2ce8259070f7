/*
 * Adapts NewMessageModule.provideINewMessagePresenter() to a Dagger Factory.
 * DaggerNewMessageComponent wraps it in a ScopedProvider, so within one component the module
 * method is called once and the result is reused.
 */
package com.midelia.zhwy.modules.setting.finger.dagger;

import com.midelia.zhwy.modules.setting.finger.presenter.INewMessageRemindPresenter;

import dagger.internal.Factory;

public final class NewMessageModule_ProvideINewMessagePresenterFactory
        implements Factory<INewMessageRemindPresenter> {
    private final NewMessageModule module;

    public NewMessageModule_ProvideINewMessagePresenterFactory(NewMessageModule module) {
        this.module = module;
    }

    @Override
    public INewMessageRemindPresenter get() {
        INewMessageRemindPresenter provided = module.provideINewMessagePresenter();
        // Returning null from the module method is treated as an error here, because the binding
        // is not marked nullable.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<INewMessageRemindPresenter> create(NewMessageModule module) {
        return new NewMessageModule_ProvideINewMessagePresenterFactory(module);
    }
}
