/*
 * Adapts NewMessageModule.provideINewMesaageContract() to a Dagger Factory. create() binds a
 * module instance. Each get() calls the module method again, so any reuse of the result depends on
 * the provider that wraps this factory.
 */
package com.midelia.zhwy.modules.setting.finger.dagger;

import com.midelia.zhwy.modules.setting.finger.contract.INewMessageRemindContract;

import dagger.internal.Factory;

public final class NewMessageModule_ProvideINewMesaageContractFactory
    implements Factory<INewMessageRemindContract> {
  private final NewMessageModule module;

  public NewMessageModule_ProvideINewMesaageContractFactory(NewMessageModule module) {
    this.module = module;
  }

  @Override
  public INewMessageRemindContract get() {
    INewMessageRemindContract provided = module.provideINewMesaageContract();
    // A null result becomes an immediate NullPointerException at the point of provision, instead
    // of failing later inside the consumer.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INewMessageRemindContract> create(NewMessageModule module) {
    return new NewMessageModule_ProvideINewMesaageContractFactory(module);
  }
}
