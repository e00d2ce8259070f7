/*
 * Dagger component, scoped to one activity, that injects the morning-call memo screen from
 * MorningCallMomeModule.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.modules.morningcall.MorningCallMomeActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MorningCallMomeModule.class)
public interface MorningCallMomeComponent {
    void inject(MorningCallMomeActivity activity);
}
