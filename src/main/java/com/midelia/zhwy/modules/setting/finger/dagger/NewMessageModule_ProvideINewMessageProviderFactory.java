/*
 * Adapts NewMessageModule.provideINewMessageProvider() to a Dagger Factory. create() binds the
 * module, and every get() delegates to the module method with no caching of its own.
 */
package com.midelia.zhwy.modules.setting.finger.dagger;

import com.midelia.zhwy.data.INewMessageRemindProvider;

import dagger.internal.Factory;

public final class NewMessageModule_ProvideINewMessageProviderFactory
        implements Factory<INewMessageRemindProvider> {
    private final NewMessageModule module;

    public NewMessageModule_ProvideINewMessageProviderFactory(NewMessageModule module) {
        this.module = module;
    }

    @Override
    public INewMessageRemindProvider get() {
        INewMessageRemindProvider provided = module.provideINewMessageProvider();
        // A null result from the module throws here instead of being passed on to whatever depends
        // on the provider.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<INewMessageRemindProvider> create(NewMessageModule module) {
        return new NewMessageModule_ProvideINewMessageProviderFactory(module);
    }
}
