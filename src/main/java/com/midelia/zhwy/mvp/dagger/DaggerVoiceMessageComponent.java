/*
 * Wires the voice message activity to its presenter. Builder takes the module, and build checks
 * that the module was set. initialize wraps the module's presenter factory in a ScopedProvider and
 * passes it to the activity's members injector, which inject uses to set the presenter. Activities
 * injected through one component instance share the same presenter.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.VoiceMessageActivity;
import com.midelia.zhwy.mvp.VoiceMessageActivity_MembersInjector;
import com.midelia.zhwy.mvp.presenter.IVoiceMessagePresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerVoiceMessageComponent implements VoiceMessageComponent {
  private MembersInjector<VoiceMessageActivity> voiceMessageActivityMembersInjector;
  /**
   * Holds the IVoiceMessagePresenter provider under this name, cached by ScopedProvider.
   */
  private Provider<IVoiceMessagePresenter> provideICameraSettingsPresenterProvider;

  private DaggerVoiceMessageComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Created before the members injector on the next line, which needs it as an argument.
    this.provideICameraSettingsPresenterProvider = ScopedProvider.create(VoiceMessageModule_ProvideICameraSettingsPresenterFactory.create(builder.voiceMessageModule));
    // noOp means no supertype members of the activity are injected.
    this.voiceMessageActivityMembersInjector = VoiceMessageActivity_MembersInjector.create(MembersInjectors.noOp(), provideICameraSettingsPresenterProvider);
  }

  @Override
  public void inject(VoiceMessageActivity activity) {  
    voiceMessageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VoiceMessageModule voiceMessageModule;

    private Builder() {  
    }

    public VoiceMessageComponent build() {  
      // Fails with IllegalStateException when the module was never supplied.
      if (voiceMessageModule == null) {
        throw new IllegalStateException("voiceMessageModule must be set");
      }
      return new DaggerVoiceMessageComponent(this);
    }

    public Builder voiceMessageModule(VoiceMessageModule voiceMessageModule) {  
      // A null module fails here with NullPointerException, before build is reached.
      if (voiceMessageModule == null) {
        throw new NullPointerException("voiceMessageModule");
      }
      this.voiceMessageModule = voiceMessageModule;
      return this;
    }
  }
}
