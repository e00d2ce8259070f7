/*
 * Dagger component that injects MorningCallMomeActivity. Callers go through builder(), supply a
 * module with morningCallMomeModule, then call build. The setter rejects null and build rejects a
 * missing module. initialize wraps the module's presenter factory in a ScopedProvider, so the
 * presenter is created once per component and shared by every inject call on it.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.modules.morningcall.MorningCallMomeActivity;
import com.midelia.zhwy.modules.morningcall.MorningCallMomeActivity_MembersInjector;
import com.midelia.zhwy.modules.morningcall.presenter.IMorningCallMomePresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMorningCallMomeComponent implements MorningCallMomeComponent {
  private Provider<IMorningCallMomePresenter> provideIMorningCallMomePresenterProvider;
  private MembersInjector<MorningCallMomeActivity> morningCallMomeActivityMembersInjector;

  private DaggerMorningCallMomeComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  

    // Only the presenter binding is wired here; this component holds no separate view or data
    // provider binding.
    this.provideIMorningCallMomePresenterProvider = ScopedProvider.create(MorningCallMomeModule_ProvideIMorningCallMomePresenterFactory.create(builder.morningCallMomeModule));

    // The no-op injector is passed for the supertype's members, so injection fills only what
    // MorningCallMomeActivity_MembersInjector sets from the scoped presenter provider.
    this.morningCallMomeActivityMembersInjector = MorningCallMomeActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideIMorningCallMomePresenterProvider);
  }

  @Override
  public void inject(MorningCallMomeActivity activity) {  
    morningCallMomeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MorningCallMomeModule morningCallMomeModule;

    private Builder() {  
    }

    public MorningCallMomeComponent build() {  
      // Needed in addition to the setter check because build can be called without the setter ever
      // being called.
      if (morningCallMomeModule == null) {
        throw new IllegalStateException("morningCallMomeModule must be set");
      }
      return new DaggerMorningCallMomeComponent(this);
    }

    public Builder morningCallMomeModule(MorningCallMomeModule morningCallMomeModule) {  
      if (morningCallMomeModule == null) {
        throw new NullPointerException("morningCallMomeModule");
      }
      this.morningCallMomeModule = morningCallMomeModule;
      return this;
    }
  }
}
