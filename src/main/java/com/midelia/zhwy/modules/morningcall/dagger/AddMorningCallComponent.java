/*
 * Dagger component, scoped to one activity, that injects the morning-call add or edit screen from
 * AddMorningCallModule.
 */
package com.midelia.zhwy.modules.morningcall.dagger;

import com.midelia.zhwy.modules.morningcall.AddMorningCallActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AddMorningCallModule.class)
public interface AddMorningCallComponent {
    void inject(AddMorningCallActivity activity);
}
