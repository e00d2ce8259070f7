/*
 * Adapts FeedbackModule.provideFeedbackProvider to a Dagger Factory. Each get() makes the module
 * build a new FeedbackProviderImpl, so callers get a separate instance per call unless a caching
 * provider wraps this factory.
 */
package com.midelia.zhwy.modules.feedback.dagger;

import com.midelia.zhwy.data.IFeedbackProvider;

import dagger.internal.Factory;

public final class FeedbackModule_ProvideFeedbackProviderFactory implements Factory<IFeedbackProvider> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideFeedbackProviderFactory(FeedbackModule module) {
    this.module = module;
  }

  @Override
  public IFeedbackProvider get() {
    IFeedbackProvider provided = module.provideFeedbackProvider();
    // Enforces the non-null result required of a @Provides method without @Nullable.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IFeedbackProvider> create(FeedbackModule module) {
    return new FeedbackModule_ProvideFeedbackProviderFactory(module);
  }
}
