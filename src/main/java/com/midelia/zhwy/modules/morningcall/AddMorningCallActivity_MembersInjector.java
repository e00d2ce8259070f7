/*
 * Fills the injectable fields of AddMorningCallActivity: injectMembers first runs the injector for
 * the ToolbarActivity supertype, then sets the activity's presenter from its provider.
 */
package com.midelia.zhwy.modules.morningcall;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.morningcall.presenter.IAddMorningCallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMorningCallActivity_MembersInjector implements MembersInjector<AddMorningCallActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<IAddMorningCallPresenter> mPresenterProvider;

  public AddMorningCallActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IAddMorningCallPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AddMorningCallActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before this class's own field, so inherited members are set by
    // the time the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    // Each injection calls the provider again, so whether activities share one presenter depends
    // on that provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AddMorningCallActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IAddMorningCallPresenter> mPresenterProvider) {
    return new AddMorningCallActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
