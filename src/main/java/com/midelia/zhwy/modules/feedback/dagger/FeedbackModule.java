/*
 * Supplies the feedback screen's presenter, its view contract and its data provider, and assembles
 * the presenter from the other two. The view is fixed when the module is created through
 * getInstant, because the constructor is private.
 */
package com.midelia.zhwy.modules.feedback.dagger;

import com.midelia.zhwy.data.IFeedbackProvider;
import com.midelia.zhwy.data.impl.FeedbackProviderImpl;
import com.midelia.zhwy.modules.feedback.contract.IFeedbackContract;
import com.midelia.zhwy.modules.feedback.presenter.IFeedbackPresenter;
import com.midelia.zhwy.mvp.dagger.ActivityScope;
import com.midelia.zhwy.mvp.presenter.impl.FeedbackPresenterImpl;

import dagger.Provides;

@dagger.Module
public class FeedbackModule {

    /**
     * View handed to every presenter this module builds; set once in the constructor and never
     * reassigned.
     */
    private IFeedbackContract mView;


    private FeedbackModule(IFeedbackContract view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    IFeedbackPresenter provideIFeedbackPresenter() {
        // Calls the sibling methods as plain Java calls rather than through Dagger providers, so
        // each presenter gets a new FeedbackProviderImpl and the view held in mView.
        return new FeedbackPresenterImpl(provideFeedbackContract(),provideFeedbackProvider());
    }
    @ActivityScope
    @Provides
    IFeedbackContract provideFeedbackContract() {
        return mView;
    }

    @ActivityScope
    @Provides
    IFeedbackProvider provideFeedbackProvider() {
        return new FeedbackProviderImpl();
    }

    public static FeedbackModule getInstant(IFeedbackContract view) {
        return new FeedbackModule(view);
    }
}
