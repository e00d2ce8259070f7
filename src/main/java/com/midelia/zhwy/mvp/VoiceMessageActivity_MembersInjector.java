/*
 * Fills VoiceMessageActivity's injected members. injectMembers rejects a null instance, runs the
 * BaseActivity injector first so inherited fields are set, and then takes mPresenter from its
 * provider. create only wraps the constructor.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.mvp.presenter.IVoiceMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceMessageActivity_MembersInjector implements MembersInjector<VoiceMessageActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<IVoiceMessagePresenter> mPresenterProvider;

  public VoiceMessageActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IVoiceMessagePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(VoiceMessageActivity instance) {
    // A null instance fails at once with a NullPointerException, before either injector or
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<VoiceMessageActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IVoiceMessagePresenter> mPresenterProvider) {
    return new VoiceMessageActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
