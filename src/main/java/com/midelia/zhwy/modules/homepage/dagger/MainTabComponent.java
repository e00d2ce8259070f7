/*
 * Activity-scoped Dagger component that injects MainTabActivity using bindings from MainTabModule.
 */
package com.midelia.zhwy.modules.homepage.dagger;

import com.midelia.zhwy.modules.homepage.MainTabActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {MainTabModule.class})
public interface MainTabComponent {
    void inject(MainTabActivity mainTabActivity);
}
