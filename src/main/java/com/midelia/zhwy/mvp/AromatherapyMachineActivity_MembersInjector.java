/*
 * Dagger members injector for AromatherapyMachineActivity. It runs the injector for the
 * CompatStatusBarActivity supertype first, then takes a presenter from the provider and stores it
 * in mPresenter. The create factory simply wraps both dependencies.
 */
package com.midelia.zhwy.mvp;

import com.midelia.zhwy.modules.common.CompatStatusBarActivity;
import com.midelia.zhwy.mvp.presenter.IAromatherapyMachinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AromatherapyMachineActivity_MembersInjector implements MembersInjector<AromatherapyMachineActivity> {
  private final MembersInjector<CompatStatusBarActivity> supertypeInjector;
  private final Provider<IAromatherapyMachinePresenter> mPresenterProvider;

  public AromatherapyMachineActivity_MembersInjector(
      MembersInjector<CompatStatusBarActivity> supertypeInjector,
      Provider<IAromatherapyMachinePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AromatherapyMachineActivity instance) {
    // A null instance is rejected up front, so neither injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first, so base-class fields are set before this class's presenter
    // field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AromatherapyMachineActivity> create(
      MembersInjector<CompatStatusBarActivity> supertypeInjector,
      Provider<IAromatherapyMachinePresenter> mPresenterProvider) {
    return new AromatherapyMachineActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
