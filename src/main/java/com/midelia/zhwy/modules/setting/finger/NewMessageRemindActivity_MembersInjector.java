/*
 * Dagger members injector for NewMessageRemindActivity. injectMembers rejects a null instance,
 * runs the ToolbarActivity injector first so inherited fields are filled, then sets presenter from
 * its provider on each call. create builds an injector from the two dependencies.
 */
package com.midelia.zhwy.modules.setting.finger;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.setting.finger.presenter.INewMessageRemindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMessageRemindActivity_MembersInjector implements MembersInjector<NewMessageRemindActivity> {
    private final MembersInjector<ToolbarActivity> supertypeInjector;
    private final Provider<INewMessageRemindPresenter> presenterProvider;

    public NewMessageRemindActivity_MembersInjector(
            MembersInjector<ToolbarActivity> supertypeInjector,
            Provider<INewMessageRemindPresenter> presenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NewMessageRemindActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // presenterProvider.get() is called on each injection, so whether instances are shared
        // depends on the provider's scope.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<NewMessageRemindActivity> create(
            MembersInjector<ToolbarActivity> supertypeInjector,
            Provider<INewMessageRemindPresenter> presenterProvider) {
        return new NewMessageRemindActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
