/*
 * Dagger component that injects the aromatherapy machine activity using AromatherapyMachineModule
 * bindings.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.AromatherapyMachineActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AromatherapyMachineModule.class)
public interface AromatherapyMachineComponent {
    void inject(AromatherapyMachineActivity activity);
}
