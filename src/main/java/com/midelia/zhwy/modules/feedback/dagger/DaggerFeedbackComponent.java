/*
 * Builds the feedback dependency graph. The Builder collects a FeedbackModule. The component wires
 * a caching presenter provider into a FeedbackActivity members injector, and inject fills the
 * activity's injected members from it. A caller needs builder(), feedbackModule(...) and build()
 * before inject, and build fails fast when the module was never set.
 */
package com.midelia.zhwy.modules.feedback.dagger;

import com.midelia.zhwy.modules.feedback.FeedbackActivity;
import com.midelia.zhwy.modules.feedback.FeedbackActivity_MembersInjector;
import com.midelia.zhwy.modules.feedback.presenter.IFeedbackPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<IFeedbackPresenter> provideIFeedbackPresenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private DaggerFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider keeps the first presenter the factory returns, so every inject on this
    // component instance hands out that same presenter; a second component builds its own.
    this.provideIFeedbackPresenterProvider =
        ScopedProvider.create(
            FeedbackModule_ProvideIFeedbackPresenterFactory.create(builder.feedbackModule));

    // noOp supplies an injector that does nothing for the superclass's members, so only the
    // presenter provider feeds the activity.
    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideIFeedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private Builder() {}

    public FeedbackComponent build() {
      // Checked here rather than in the setter, so forgetting the setter call fails at build time
      // with a message naming the module.
      if (feedbackModule == null) {
        throw new IllegalStateException("feedbackModule must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      if (feedbackModule == null) {
        throw new NullPointerException("feedbackModule");
      }
      this.feedbackModule = feedbackModule;
      return this;
    }
  }
}
