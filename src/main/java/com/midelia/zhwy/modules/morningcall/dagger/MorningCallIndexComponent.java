/*
 * Dagger component, scoped to one activity, that injects the morning-call list screen with
 * MorningCallIndexModule's bindings.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.modules.morningcall.MorningCallIndexActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = MorningCallIndexModule.class)
public interface MorningCallIndexComponent {
    void inject(MorningCallIndexActivity activity);
}
