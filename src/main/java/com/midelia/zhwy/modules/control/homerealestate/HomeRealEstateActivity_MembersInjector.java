/*
 * Dagger members injector for HomeRealEstateActivity. injectMembers rejects a null activity with
 * NullPointerException, runs the ToolbarActivity supertype injector, then sets mPresenter from the
 * presenter provider's get(). create builds an injector from those two dependencies.
 */
package com.midelia.zhwy.modules.control.homerealestate;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.control.homerealestate.presenter.IHomeRealEstatePersenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRealEstateActivity_MembersInjector
    implements MembersInjector<HomeRealEstateActivity> {
  private final MembersInjector<ToolbarActivity<IHomeRealEstatePersenter>> supertypeInjector;
  private final Provider<IHomeRealEstatePersenter> mPresenterProvider;

  public HomeRealEstateActivity_MembersInjector(
      MembersInjector<ToolbarActivity<IHomeRealEstatePersenter>> supertypeInjector,
      Provider<IHomeRealEstatePersenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HomeRealEstateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first so inherited fields are set before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HomeRealEstateActivity> create(
      MembersInjector<ToolbarActivity<IHomeRealEstatePersenter>> supertypeInjector,
      Provider<IHomeRealEstatePersenter> mPresenterProvider) {
    return new HomeRealEstateActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
