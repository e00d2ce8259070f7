/*
 * Builds SettingComponent. The Builder requires a SettingModule, and initialize connects the
 * module's presenter, through a provider, to a members injector for SettingActivity. inject passes
 * each activity to that injector, which supplies the presenter from the provider. No superclass
 * members are injected, hence noOp.
 */
package com.midelia.zhwy.modules.setting.finger.dagger;

import com.midelia.zhwy.modules.login.finger.presenter.ISettingPresenter;
import com.midelia.zhwy.modules.setting.finger.SettingActivity;
import com.midelia.zhwy.modules.setting.finger.SettingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSettingComponent implements SettingComponent {
  private Provider<ISettingPresenter> provideISettingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private DaggerSettingComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // ScopedProvider keeps the first presenter it gets, so every inject on one component receives
    // the same ISettingPresenter.
    this.provideISettingPresenterProvider = ScopedProvider.create(SettingModule_ProvideISettingPresenterFactory.create(builder.settingModule));

    this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(MembersInjectors.noOp(), provideISettingPresenterProvider);
  }

  @Override
  public void inject(SettingActivity activity) {  
    settingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule settingModule;
  
    private Builder() {  
    }
  
    public SettingComponent build() {  
      // build fails if settingModule was never set, and the setter rejects null, so a built
      // component always has a module.
      if (settingModule == null) {
        throw new IllegalStateException("settingModule must be set");
      }
      return new DaggerSettingComponent(this);
    }
  
    public Builder settingModule(SettingModule settingModule) {  
      if (settingModule == null) {
        throw new NullPointerException("settingModule");
      }
      this.settingModule = settingModule;
      return this;
    }
  }
}
