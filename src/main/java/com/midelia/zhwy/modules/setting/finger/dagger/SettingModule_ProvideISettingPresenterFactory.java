/*
 * Adapts SettingModule.provideISettingPresenter() to a Dagger Factory, returning a presenter type
 * from the login package. Each get() calls the module method again.
 */
package com.midelia.zhwy.modules.setting.finger.dagger;

import com.midelia.zhwy.modules.login.finger.presenter.ISettingPresenter;

import dagger.internal.Factory;

public final class SettingModule_ProvideISettingPresenterFactory
        implements Factory<ISettingPresenter> {
    private final SettingModule module;

    public SettingModule_ProvideISettingPresenterFactory(SettingModule module) {
        this.module = module;
    }

    @Override
    public ISettingPresenter get() {
        ISettingPresenter provided = module.provideISettingPresenter();
        // Null is refused at the point of provision, so a faulty module fails where it is used
        // rather than in the consumer.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISettingPresenter> create(SettingModule module) {
        return new SettingModule_ProvideISettingPresenterFactory(module);
    }
}
