/*
 * Adapts FeedbackModule.provideIFeedbackPresenter to a Dagger Factory. Each get() builds a new
 * presenter; DaggerFeedbackComponent wraps this factory in ScopedProvider, so only the first
 * call's presenter is kept there.
 */
package com.midelia.zhwy.modules.feedback.dagger;

import com.midelia.zhwy.modules.feedback.presenter.IFeedbackPresenter;

import dagger.internal.Factory;

public final class FeedbackModule_ProvideIFeedbackPresenterFactory implements Factory<IFeedbackPresenter> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideIFeedbackPresenterFactory(FeedbackModule module) {
    this.module = module;
  }

  @Override
  public IFeedbackPresenter get() {
    IFeedbackPresenter provided = module.provideIFeedbackPresenter();
    // Null is refused because the @Provides method lacks @Nullable, so a faulty module fails at
    // the point of injection.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IFeedbackPresenter> create(FeedbackModule module) {
    return new FeedbackModule_ProvideIFeedbackPresenterFactory(module);
  }
}
