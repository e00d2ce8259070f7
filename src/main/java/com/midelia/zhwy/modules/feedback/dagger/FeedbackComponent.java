/*
 * Activity-scoped Dagger component built from FeedbackModule; inject fills a FeedbackActivity's
 * injected fields.
 */
package com.midelia.zhwy.modules.feedback.dagger;

import com.midelia.zhwy.modules.feedback.FeedbackActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 意见反馈
 */
@ActivityScope
@Component(modules = FeedbackModule.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);
}
