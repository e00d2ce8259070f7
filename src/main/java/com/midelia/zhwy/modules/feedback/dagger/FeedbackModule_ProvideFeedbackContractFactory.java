/*
 * Adapts FeedbackModule.provideFeedbackContract to a Dagger Factory. Each get() asks the module
 * again and returns its view contract; nothing is cached, so a call returns whatever mView holds
 * at that moment.
 */
package com.midelia.zhwy.modules.feedback.dagger;

import com.midelia.zhwy.modules.feedback.contract.IFeedbackContract;

import dagger.internal.Factory;

public final class FeedbackModule_ProvideFeedbackContractFactory implements Factory<IFeedbackContract> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideFeedbackContractFactory(FeedbackModule module) {
    this.module = module;
  }

  @Override
  public IFeedbackContract get() {
    IFeedbackContract provided = module.provideFeedbackContract();
    // A null mView surfaces here as a NullPointerException instead of reaching a consumer, because
    // the @Provides method is not @Nullable.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IFeedbackContract> create(FeedbackModule module) {
    return new FeedbackModule_ProvideFeedbackContractFactory(module);
  }
}
