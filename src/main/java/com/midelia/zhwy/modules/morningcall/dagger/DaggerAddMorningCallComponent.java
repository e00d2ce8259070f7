/*
 * Dagger component that injects AddMorningCallActivity. Callers go through builder(), pass a
 * module with addMorningCallModule, then call build. The builder rejects a null module in the
 * setter and a missing module in build. initialize wraps the module's presenter factory in a
 * ScopedProvider, so the presenter is created once per component and every inject call on that
 * component receives the same instance.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.modules.morningcall.AddMorningCallActivity;
import com.midelia.zhwy.modules.morningcall.AddMorningCallActivity_MembersInjector;
import com.midelia.zhwy.modules.morningcall.presenter.IAddMorningCallPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAddMorningCallComponent implements AddMorningCallComponent {
  private Provider<IAddMorningCallPresenter> provideIAddMorningCallPresenterProvider;
  private MembersInjector<AddMorningCallActivity> addMorningCallActivityMembersInjector;

  private DaggerAddMorningCallComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  

    // Only the presenter binding is wired. The view and data provider reach the presenter through
    // the module's own direct calls, not through separate providers here.
    this.provideIAddMorningCallPresenterProvider = ScopedProvider.create(AddMorningCallModule_ProvideIAddMorningCallPresenterFactory.create(builder.addMorningCallModule));

    // The no-op injector is passed for the supertype's members, so injection fills only what
    // AddMorningCallActivity_MembersInjector sets from the presenter provider.
    this.addMorningCallActivityMembersInjector = AddMorningCallActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideIAddMorningCallPresenterProvider);
  }

  @Override
  public void inject(AddMorningCallActivity activity) {  
    addMorningCallActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddMorningCallModule addMorningCallModule;

    private Builder() {  
    }

    public AddMorningCallComponent build() {  
      // Checked here as well as in the setter because build can be called without the setter ever
      // being called.
      if (addMorningCallModule == null) {
        throw new IllegalStateException("addMorningCallModule must be set");
      }
      return new DaggerAddMorningCallComponent(this);
    }

    public Builder addMorningCallModule(AddMorningCallModule addMorningCallModule) {  
      if (addMorningCallModule == null) {
        throw new NullPointerException("addMorningCallModule");
      }
      this.addMorningCallModule = addMorningCallModule;
      return this;
    }
  }
}
