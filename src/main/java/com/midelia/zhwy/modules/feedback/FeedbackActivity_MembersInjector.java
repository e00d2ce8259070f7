/*
 * Fills a FeedbackActivity's dependencies: first the members declared by ToolbarActivity, then the
 * presenter field from its provider.
 */
package com.midelia.zhwy.modules.feedback;

import com.midelia.zhwy.modules.common.mvp.ToolbarActivity;
import com.midelia.zhwy.modules.feedback.presenter.IFeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector
    implements MembersInjector<FeedbackActivity> {
  /**
   * Handles the fields inherited from ToolbarActivity.
   */
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<IFeedbackPresenter> feedbackPresenterProvider;

  public FeedbackActivity_MembersInjector(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IFeedbackPresenter> feedbackPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.feedbackPresenterProvider = feedbackPresenterProvider;
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // Fails fast on null before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so the parent's fields are ready before the presenter
    // is assigned.
    supertypeInjector.injectMembers(instance);
    // Calls the provider on every injection; whether each call gives a new presenter depends on
    // the provider.
    instance.feedbackPresenter = feedbackPresenterProvider.get();
  }

  /**
   * Static factory that takes the same two dependencies as the constructor.
   */
  public static MembersInjector<FeedbackActivity> create(
      MembersInjector<ToolbarActivity> supertypeInjector,
      Provider<IFeedbackPresenter> feedbackPresenterProvider) {
    return new FeedbackActivity_MembersInjector(supertypeInjector, feedbackPresenterProvider);
  }
}
