/*
 * Dagger members injector for ChangePhoneActivity. injectMembers rejects null, fills inherited
 * ToolbarActivity fields through the supertype injector, then sets changePhonePresenter from its
 * provider; create is a static factory with the same two arguments.
 */
package com.midelia.zhwy.modules.login.finger;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.login.finger.dagger.RegisterSetPwComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneActivity_MembersInjector
    implements MembersInjector<ChangePhoneActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<RegisterSetPwComponent.IChangePhonePresenter> changePhonePresenterProvider;

  public ChangePhoneActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<RegisterSetPwComponent.IChangePhonePresenter> changePhonePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.changePhonePresenterProvider = changePhonePresenterProvider;
  }

  @Override
  public void injectMembers(ChangePhoneActivity instance) {
    // A null target throws at once, before the supertype injector or the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled first, then this class's presenter field, so the whole
    // object is injected in superclass-to-subclass order.
    supertypeInjector.injectMembers(instance);
    // Calls the provider once for each injection and stores the result in the package-visible
    // field.
    instance.changePhonePresenter = changePhonePresenterProvider.get();
  }

  public static MembersInjector<ChangePhoneActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<RegisterSetPwComponent.IChangePhonePresenter> changePhonePresenterProvider) {
      return new ChangePhoneActivity_MembersInjector(
          supertypeInjector, changePhonePresenterProvider);
  }
}
