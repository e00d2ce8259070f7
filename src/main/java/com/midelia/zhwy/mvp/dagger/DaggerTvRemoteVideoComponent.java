/*
 * Wires the TV-to-TV remote video activity to its presenter. Builder takes the module, and build
 * checks that the module was set. initialize wraps the module's presenter factory in a
 * ScopedProvider and gives it to the activity's members injector, which inject uses to set the
 * presenter. One component instance hands the same presenter to every activity it injects.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.TvToTvRemoteVideoActivity;
import com.midelia.zhwy.mvp.TvToTvRemoteVideoActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.ITvRemoteVideoPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerTvRemoteVideoComponent implements TvRemoteVideoComponent {
  private MembersInjector<TvToTvRemoteVideoActivity> tvToTvRemoteVideoActivityMembersInjector;
  /**
   * Holds the ITvRemoteVideoPresenter provider under this name; the cached presenter lives in the
   * ScopedProvider stored here.
   */
  private Provider<ITvRemoteVideoPresenter> provideICameraSettingsPresenterProvider;

  private DaggerTvRemoteVideoComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Built before the members injector on the next line, which takes it as an argument.
    this.provideICameraSettingsPresenterProvider = ScopedProvider.create(TvRemoteVideoModule_ProvideICameraSettingsPresenterFactory.create(builder.tvRemoteVideoModule));
    // noOp means nothing is injected for the activity's supertypes.
    this.tvToTvRemoteVideoActivityMembersInjector = TvToTvRemoteVideoActivity_MembersInjector.create(MembersInjectors.noOp(), provideICameraSettingsPresenterProvider);
  }

  @Override
  public void inject(TvToTvRemoteVideoActivity activity) {  
    tvToTvRemoteVideoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TvRemoteVideoModule tvRemoteVideoModule;

    private Builder() {  
    }

    public TvRemoteVideoComponent build() {  
      // Fails with IllegalStateException when the module was never supplied.
      if (tvRemoteVideoModule == null) {
        throw new IllegalStateException("tvRemoteVideoModule must be set");
      }
      return new DaggerTvRemoteVideoComponent(this);
    }

    public Builder tvRemoteVideoModule(TvRemoteVideoModule tvRemoteVideoModule) {  
      // A null module is rejected at once with NullPointerException rather than later at build.
      if (tvRemoteVideoModule == null) {
        throw new NullPointerException("tvRemoteVideoModule");
      }
      this.tvRemoteVideoModule = tvRemoteVideoModule;
      return this;
    }
  }
}
