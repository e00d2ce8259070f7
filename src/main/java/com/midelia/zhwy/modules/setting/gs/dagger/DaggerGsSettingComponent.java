/*
 * Builds the dependency graph for the gs settings screen. The Builder must be given a
 * GsSettingModule, or build throws. initialize wraps the module's presenter factory in a scoped
 * provider and passes it to the activity's members injector. inject then fills a GsSettingActivity
 * from that injector.
 */
package com.midelia.zhwy.modules.setting.gs.dagger;

import com.midelia.zhwy.modules.setting.gs.GsSettingActivity;
import com.midelia.zhwy.modules.setting.gs.GsSettingActivity_MembersInjector;
import com.midelia.zhwy.modules.setting.gs.contract.GsSettingContract;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerGsSettingComponent implements GsSettingComponent {
  private MembersInjector<GsSettingActivity> gsSettingActivityMembersInjector;
  private Provider<GsSettingContract.BasePresenter> provideBasePresenterProvider;

  private DaggerGsSettingComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // ScopedProvider keeps the first presenter it obtains, so every activity injected through one
    // component instance gets that same presenter.
    this.provideBasePresenterProvider = ScopedProvider.create(GsSettingModule_ProvideBasePresenterFactory.create(builder.gsSettingModule));

    // No supertype members are injected; only the scoped presenter provider is handed to the
    // activity injector.
    this.gsSettingActivityMembersInjector =
        GsSettingActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideBasePresenterProvider);
  }

  @Override
  public void inject(GsSettingActivity activity) {  
    gsSettingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GsSettingModule gsSettingModule;
    
    private Builder() {}
    
    public GsSettingComponent build() {
      // build repeats the null check because a Builder whose gsSettingModule setter was never
      // called still holds null.
      if (gsSettingModule == null) {
        throw new IllegalStateException("gsSettingModule must be set");
      }
      return new DaggerGsSettingComponent(this);
    }
    
    public Builder gsSettingModule(GsSettingModule gsSettingModule) {
      // A null module is rejected when it is passed in, so the failure points at the caller rather
      // than at build.
      if (gsSettingModule == null) {
        throw new NullPointerException("gsSettingModule");
      }
      this.gsSettingModule = gsSettingModule;
      return this;
    }
  }
}
