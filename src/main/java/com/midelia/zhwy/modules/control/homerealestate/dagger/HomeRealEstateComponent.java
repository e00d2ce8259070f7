/*
 * Activity-scoped Dagger component built from HomeRealEstateModule; calling inject fills the
 * injected fields of one HomeRealEstateActivity.
 */
package com.midelia.zhwy.modules.control.homerealestate.dagger;

import com.midelia.zhwy.modules.control.homerealestate.HomeRealEstateActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = HomeRealEstateModule.class)
public interface HomeRealEstateComponent {
    void inject(HomeRealEstateActivity activity);
}
