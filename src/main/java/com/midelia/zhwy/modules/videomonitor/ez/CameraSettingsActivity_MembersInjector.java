/*
 * Fills the injected fields of CameraSettingsActivity. The base ToolbarActivity members are
 * injected first through supertypeInjector, then mPresenter is set from the provider. create is a
 * static factory that takes the same arguments as the constructor.
 */
package com.midelia.zhwy.modules.videomonitor.ez;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.videomonitor.ez.presenter.ICameraSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraSettingsActivity_MembersInjector
  implements MembersInjector<CameraSettingsActivity>
{
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<ICameraSettingsPresenter> mPresenterProvider;
  
  public CameraSettingsActivity_MembersInjector(MembersInjector<ToolbarActivity> supertypeInjector, Provider<ICameraSettingsPresenter> mPresenterProvider)
  {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }
  
  @Override
  public void injectMembers(CameraSettingsActivity instance)
  {
    // A null instance is rejected up front, so neither injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    this.supertypeInjector.injectMembers(instance);
    // get is called on each injection, so whether instances share a presenter depends on the
    // provider's scope.
    instance.mPresenter = this.mPresenterProvider.get();
  }
  
  public static MembersInjector<CameraSettingsActivity> create(MembersInjector<ToolbarActivity> supertypeInjector, Provider<ICameraSettingsPresenter> mPresenterProvider)
  {
    return new CameraSettingsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
