/*
 * Wires the aromatherapy machine activity to its presenter. Builder takes the module, and build
 * checks that the module was set. initialize wraps the module's presenter factory in a
 * ScopedProvider and hands it to the activity's members injector, and inject sets the presenter on
 * the activity. Because of the ScopedProvider, every activity injected through one component
 * instance gets the same presenter.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.AromatherapyMachineActivity;
import com.midelia.zhwy.mvp.AromatherapyMachineActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IAromatherapyMachinePresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAromatherapyMachineComponent implements AromatherapyMachineComponent {
  private MembersInjector<AromatherapyMachineActivity> aromatherapyMachineActivityMembersInjector;
  private Provider<IAromatherapyMachinePresenter> provideIAromatherapyMachinePresenterProvider;

  private DaggerAromatherapyMachineComponent(Builder builder) {  
    // All wiring happens once here; inject only reuses the objects made in initialize.
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Must run before the next line, which takes this provider as an argument.
    this.provideIAromatherapyMachinePresenterProvider = ScopedProvider.create(AromatherapyMachineModule_ProvideIAromatherapyMachinePresenterFactory.create(builder.aromatherapyMachineModule));
    // noOp means nothing is injected for the activity's supertypes; only the presenter member is
    // set.
    this.aromatherapyMachineActivityMembersInjector = AromatherapyMachineActivity_MembersInjector.create(MembersInjectors.noOp(), provideIAromatherapyMachinePresenterProvider);
  }

  @Override
  public void inject(AromatherapyMachineActivity activity) {  
    aromatherapyMachineActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AromatherapyMachineModule aromatherapyMachineModule;

    private Builder() {  
    }

    public AromatherapyMachineComponent build() {  
      // Fails with IllegalStateException when the module was never set.
      if (aromatherapyMachineModule == null) {
        throw new IllegalStateException("aromatherapyMachineModule must be set");
      }
      return new DaggerAromatherapyMachineComponent(this);
    }

    public Builder aromatherapyMachineModule(AromatherapyMachineModule aromatherapyMachineModule) {  
      // A null module fails immediately with NullPointerException rather than later at build.
      if (aromatherapyMachineModule == null) {
        throw new NullPointerException("aromatherapyMachineModule");
      }
      this.aromatherapyMachineModule = aromatherapyMachineModule;
      return this;
    }
  }
}
