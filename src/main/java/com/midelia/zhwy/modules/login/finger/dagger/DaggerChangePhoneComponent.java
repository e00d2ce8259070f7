/*
 * Wires the change-phone activity. A Builder collects a ChangePhoneModule and build checks that it
 * is set. initialize wraps the module's presenter factory in a caching provider and gives it to
 * the activity's members injector. inject fills the activity through that injector, so every
 * inject call on one component receives the same presenter.
 */
package com.midelia.zhwy.modules.login.finger.dagger;

import com.midelia.zhwy.modules.login.finger.ChangePhoneActivity;
import com.midelia.zhwy.modules.login.finger.ChangePhoneActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerChangePhoneComponent
    implements ChangePhoneComponent {
  private Provider<RegisterSetPwComponent.IChangePhonePresenter> provideIChangePhonePresenterProvider;

  private MembersInjector<ChangePhoneActivity> changePhoneActivityMembersInjector;

  private DaggerChangePhoneComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // ScopedProvider keeps the first presenter it receives, so ChangePhoneModule builds at most
    // one per component.
    this.provideIChangePhonePresenterProvider = ScopedProvider.create(ChangePhoneModule_ProvideIChangePhonePresenterFactory.create(builder.changePhoneModule));

    // Must follow the line above, because the injector takes the provider reference here; noOp
    // adds no injection for supertypes.
    this.changePhoneActivityMembersInjector = ChangePhoneActivity_MembersInjector.create(MembersInjectors.noOp(), provideIChangePhonePresenterProvider);
  }

  @Override
  public void inject(ChangePhoneActivity activity) {
    changePhoneActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChangePhoneModule changePhoneModule;
  
    private Builder() {
    }
  
    public ChangePhoneComponent build() {
      // Stops a component from being built whose factory would hold a null module.
      if (changePhoneModule == null) {
        throw new IllegalStateException("changePhoneModule must be set");
      }
      return new DaggerChangePhoneComponent(this);
    }
  
    public Builder changePhoneModule(ChangePhoneModule changePhoneModule) {
      // Null is rejected when it is passed in, before build runs.
      if (changePhoneModule == null) {
        throw new NullPointerException("changePhoneModule");
      }
      this.changePhoneModule = changePhoneModule;
      return this;
    }
  }
}
