/*
 * Fills the injectable fields of a MorningCallMomeActivity: the BaseActivity injector runs first,
 * then mPresenter is taken from its provider. create builds one from these two collaborators.
 */
package com.midelia.zhwy.modules.morningcall;

import com.midelia.zhwy.modules.common.mvp.BaseActivity;
import com.midelia.zhwy.modules.morningcall.presenter.IMorningCallMomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MorningCallMomeActivity_MembersInjector implements MembersInjector<MorningCallMomeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<IMorningCallMomePresenter> mPresenterProvider;

  public MorningCallMomeActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IMorningCallMomePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MorningCallMomeActivity instance) {
    // A null target throws before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, before mPresenter.
    supertypeInjector.injectMembers(instance);
    // Whether this gives a new or a shared presenter depends on the provider passed in.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MorningCallMomeActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IMorningCallMomePresenter> mPresenterProvider) {
    return new MorningCallMomeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
