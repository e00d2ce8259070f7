/*
 * Injects the main tab activity for Dagger: it rejects a null instance, runs the injector for
 * BaseMainTabActivity first, then sets the presenter field from its provider.
 */
package com.midelia.zhwy.modules.homepage;

import com.midelia.zhwy.modules.homepage.base.BaseMainTabActivity;
import com.midelia.zhwy.modules.homepage.base.presenter.BaseMainTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainTabActivity_MembersInjector
    implements MembersInjector<MainTabActivity> {
  private final MembersInjector<BaseMainTabActivity> supertypeInjector;

  private final Provider<BaseMainTabPresenter> tabActivityPresenterProvider;

  public MainTabActivity_MembersInjector(
      MembersInjector<BaseMainTabActivity> supertypeInjector,
      Provider<BaseMainTabPresenter> tabActivityPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.tabActivityPresenterProvider = tabActivityPresenterProvider;
  }

  @Override
  public void injectMembers(MainTabActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's own field, so base injection is complete
    // when the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() on the provider; whether that yields a new presenter depends on
    // the provider's scope.
    instance.tabActivityPresenter = tabActivityPresenterProvider.get();
  }

  public static MembersInjector<MainTabActivity> create(
      MembersInjector<BaseMainTabActivity> supertypeInjector,
      Provider<BaseMainTabPresenter> tabActivityPresenterProvider) {
    return new MainTabActivity_MembersInjector(supertypeInjector, tabActivityPresenterProvider);
  }
}
