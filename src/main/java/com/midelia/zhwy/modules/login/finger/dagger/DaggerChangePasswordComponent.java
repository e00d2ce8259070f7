/*
 * Wires the change-password activity. A Builder collects a ChangePasswordModule and build checks
 * that it is set. initialize then turns the module's presenter factory into a caching provider and
 * gives that provider to the activity's members injector. inject fills the activity through that
 * injector, so repeated inject calls on one component hand out the same presenter.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.ChangePasswordActivity;
import com.midelia.zhwy.modules.login.finger.ChangePasswordActivity_MembersInjector;
import com.midelia.zhwy.modules.login.finger.presenter.IChangePasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerChangePasswordComponent
    implements ChangePasswordComponent {
  /**
   * Holds the cached presenter provider; it is shared by every inject call on this component.
   */
  private Provider<IChangePasswordPresenter> provideIChangePasswordPresenterProvider;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private DaggerChangePasswordComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // ScopedProvider keeps the first presenter it receives, so the module's provide method runs at
    // most once per component.
    this.provideIChangePasswordPresenterProvider = ScopedProvider.create(ChangePasswordModule_ProvideIChangePasswordPresenterFactory.create(builder.changePasswordModule));

    // Must come after the line above, since the injector is given the provider reference at this
    // point; noOp adds no injection for supertypes.
    this.changePasswordActivityMembersInjector = ChangePasswordActivity_MembersInjector.create(MembersInjectors.noOp(), provideIChangePasswordPresenterProvider);
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    changePasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChangePasswordModule changePasswordModule;
  
    private Builder() {
    }
  
    public ChangePasswordComponent build() {
      // Stops a component from being built whose factory would hold a null module.
      if (changePasswordModule == null) {
        throw new IllegalStateException("changePasswordModule must be set");
      }
      return new DaggerChangePasswordComponent(this);
    }
  
    public Builder changePasswordModule(ChangePasswordModule changePasswordModule) {
      // Null is rejected when it is passed in, before build runs.
      if (changePasswordModule == null) {
        throw new NullPointerException("changePasswordModule");
      }
      this.changePasswordModule = changePasswordModule;
      return this;
    }
  }
}
