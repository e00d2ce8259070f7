/*
 * Supplies NewMessageRemindActivity with its presenter. The Builder must be given a
 * NewMessageModule before build() is called. initialize() then wraps the module's presenter
 * factory in a ScopedProvider and hands that provider to the activity's members injector. inject()
 * passes the activity to that injector, which fills the presenter field. The supertype injector is
 * a no-op, so no superclass fields are filled here.
 */
package com.midelia.zhwy.modules.setting.finger.dagger;

import com.midelia.zhwy.modules.setting.finger.NewMessageRemindActivity;
import com.midelia.zhwy.modules.setting.finger.NewMessageRemindActivity_MembersInjector;
import com.midelia.zhwy.modules.setting.finger.presenter.INewMessageRemindPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerNewMessageComponent implements NewMessageComponent {
  private Provider<INewMessageRemindPresenter> provideINewMessagePresenterProvider;

  private MembersInjector<NewMessageRemindActivity> newMessageRemindActivityMembersInjector;

  private DaggerNewMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider keeps the first presenter the factory returns, so every inject() call on one
    // component instance receives that same presenter.
    this.provideINewMessagePresenterProvider =
        ScopedProvider.create(
            NewMessageModule_ProvideINewMessagePresenterFactory.create(builder.newMessageModule));

    this.newMessageRemindActivityMembersInjector =
        NewMessageRemindActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideINewMessagePresenterProvider);
  }

  @Override
  public void inject(NewMessageRemindActivity newMessageRemindActivity) {
    newMessageRemindActivityMembersInjector.injectMembers(newMessageRemindActivity);
  }

  public static final class Builder {
    private NewMessageModule newMessageModule;

    private Builder() {}

    public NewMessageComponent build() {
      // An unset module is caught here rather than later, when the factory would call a method on
      // a null module.
      if (newMessageModule == null) {
        throw new IllegalStateException("newMessageModule must be set");
      }
      return new DaggerNewMessageComponent(this);
    }

    public Builder newMessageModule(NewMessageModule newMessageModule) {
      if (newMessageModule == null) {
        throw new NullPointerException("newMessageModule");
      }
      this.newMessageModule = newMessageModule;
      return this;
    }
  }
}
