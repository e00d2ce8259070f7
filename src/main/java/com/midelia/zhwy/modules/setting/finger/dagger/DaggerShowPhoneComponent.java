/*
 * Supplies ShowPhoneActivity with an IShowPhonePresenter. The module and presenter types come from
 * the login package, while the activity is in the settings package. build() requires a
 * ShowPhoneModule. initialize() wraps that module's factory in a ScopedProvider and passes it to
 * the activity's members injector. inject() then fills the activity's field through that injector,
 * with a no-op injector for superclass members.
 */
package com.midelia.zhwy.modules.setting.finger.dagger;

import com.midelia.zhwy.modules.login.finger.dagger.ShowPhoneModule;
import com.midelia.zhwy.modules.login.finger.dagger.ShowPhoneModule_ProvideIShowPhonePresenterFactory;
import com.midelia.zhwy.modules.login.finger.presenter.IShowPhonePresenter;
import com.midelia.zhwy.modules.setting.finger.ShowPhoneActivity;
import com.midelia.zhwy.modules.setting.finger.ShowPhoneActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerShowPhoneComponent implements ShowPhoneComponent {
  private Provider<IShowPhonePresenter> provideIShowPhonePresenterProvider;

  private MembersInjector<ShowPhoneActivity> showPhoneActivityMembersInjector;

  private DaggerShowPhoneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // One presenter is cached per component, so building a new component for each activity gives
    // each activity its own presenter.
    this.provideIShowPhonePresenterProvider =
        ScopedProvider.create(
            ShowPhoneModule_ProvideIShowPhonePresenterFactory.create(builder.showPhoneModule));

    this.showPhoneActivityMembersInjector =
        ShowPhoneActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideIShowPhonePresenterProvider);
  }

  @Override
  public void inject(ShowPhoneActivity activity) {
    showPhoneActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ShowPhoneModule showPhoneModule;

    private Builder() {}

    public ShowPhoneComponent build() {
      if (showPhoneModule == null) {
        throw new IllegalStateException("showPhoneModule must be set");
      }
      return new DaggerShowPhoneComponent(this);
    }

    /**
     * A null argument fails at once, naming the parameter. An omitted call is only detected in
     * build().
     */
    public Builder showPhoneModule(ShowPhoneModule showPhoneModule) {
      if (showPhoneModule == null) {
        throw new NullPointerException("showPhoneModule");
      }
      this.showPhoneModule = showPhoneModule;
      return this;
    }
  }
}
