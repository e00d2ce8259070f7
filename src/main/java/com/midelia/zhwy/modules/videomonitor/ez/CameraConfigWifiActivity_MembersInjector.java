/*
 * Fills in the dependencies of a CameraConfigWifiActivity. It first runs the injector for the
 * ToolbarActivity supertype, then sets mPresenter from the provider. create is a static factory
 * that builds the same injector from those two parts.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.videomonitor.ez.presenter.ICameraConfigWifiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraConfigWifiActivity_MembersInjector implements MembersInjector<CameraConfigWifiActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<ICameraConfigWifiPresenter> mPresenterProvider;

  public CameraConfigWifiActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<ICameraConfigWifiPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CameraConfigWifiActivity instance) {
    // A null instance is rejected with NullPointerException before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype fields are injected first, then mPresenter. Each call asks the provider again,
    // so the provider decides whether activities share one presenter.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CameraConfigWifiActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<ICameraConfigWifiPresenter> mPresenterProvider) {  
      return new CameraConfigWifiActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
