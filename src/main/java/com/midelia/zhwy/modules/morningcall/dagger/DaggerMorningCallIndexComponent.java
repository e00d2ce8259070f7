/*
 * Dagger component that injects MorningCallIndexActivity. Callers go through builder(), supply a
 * module with morningCallIndexModule, then call build. The setter rejects null and build rejects a
 * missing module. initialize wraps the module's presenter factory in a ScopedProvider, so one
 * presenter instance is created per component and every inject call on that component reuses it.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.modules.morningcall.MorningCallIndexActivity;
import com.midelia.zhwy.modules.morningcall.MorningCallIndexActivity_MembersInjector;
import com.midelia.zhwy.modules.morningcall.presenter.IMorningCallIndexPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMorningCallIndexComponent implements MorningCallIndexComponent {
  private Provider<IMorningCallIndexPresenter> provideIMorningCallIndexPresenterProvider;
  private MembersInjector<MorningCallIndexActivity> morningCallIndexActivityMembersInjector;

  private DaggerMorningCallIndexComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  

    // Only the presenter binding is wired. The view and data provider reach the presenter through
    // the module's direct method calls, not through providers held here.
    this.provideIMorningCallIndexPresenterProvider = ScopedProvider.create(MorningCallIndexModule_ProvideIMorningCallIndexPresenterFactory.create(builder.morningCallIndexModule));

    // The no-op injector is passed for the supertype's members, so injection fills only what
    // MorningCallIndexActivity_MembersInjector sets from the scoped presenter provider.
    this.morningCallIndexActivityMembersInjector = MorningCallIndexActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideIMorningCallIndexPresenterProvider);
  }

  @Override
  public void inject(MorningCallIndexActivity activity) {  
    morningCallIndexActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MorningCallIndexModule morningCallIndexModule;

    private Builder() {  
    }

    public MorningCallIndexComponent build() {  
      // Needed in addition to the setter check because build can be called without the setter ever
      // being called.
      if (morningCallIndexModule == null) {
        throw new IllegalStateException("morningCallIndexModule must be set");
      }
      return new DaggerMorningCallIndexComponent(this);
    }

    public Builder morningCallIndexModule(MorningCallIndexModule morningCallIndexModule) {  
      if (morningCallIndexModule == null) {
        throw new NullPointerException("morningCallIndexModule");
      }
      this.morningCallIndexModule = morningCallIndexModule;
      return this;
    }
  }
}
