/*
 * Injects a TvToTvRemoteVideoActivity by first running the injector for its BaseActivity supertype
 * and then setting mPresenter from the provider. create is the static factory that pairs the two.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.mvp.presenter.ITvRemoteVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvToTvRemoteVideoActivity_MembersInjector
    implements MembersInjector<TvToTvRemoteVideoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ITvRemoteVideoPresenter> mPresenterProvider;

  public TvToTvRemoteVideoActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ITvRemoteVideoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TvToTvRemoteVideoActivity instance) {
    // A null instance fails fast with a NullPointerException before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members are filled before this class's own field, matching the order of
    // construction.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TvToTvRemoteVideoActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ITvRemoteVideoPresenter> mPresenterProvider) {
    return new TvToTvRemoteVideoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
