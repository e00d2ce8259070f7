/*
 * Supplies a MorningCallIndexActivity's injected members for dependency injection. injectMembers
 * rejects a null instance, runs the ToolbarActivity injector first so inherited fields are filled,
 * then sets mPresenter from its provider.
 */
package com.midelia.zhwy.modules.morningcall;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.morningcall.presenter.IMorningCallIndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MorningCallIndexActivity_MembersInjector implements MembersInjector<MorningCallIndexActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<IMorningCallIndexPresenter> mPresenterProvider;

  public MorningCallIndexActivity_MembersInjector(MembersInjector<ToolbarActivity> supertypeInjector, Provider<IMorningCallIndexPresenter> mPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MorningCallIndexActivity instance) {  
    if (instance == null) {
      // Failing here stops the supertype injector from being handed a null instance.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider decides whether each call returns a new presenter or a shared one.
    instance.mPresenter = mPresenterProvider.get();
  } 

  /**
   * Static factory that wraps the constructor with the same two dependencies.
   */
  public static MembersInjector<MorningCallIndexActivity> create(MembersInjector<ToolbarActivity> supertypeInjector, Provider<IMorningCallIndexPresenter> mPresenterProvider) {  
      return new MorningCallIndexActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
