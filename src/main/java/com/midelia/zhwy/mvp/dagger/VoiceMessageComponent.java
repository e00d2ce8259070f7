/*
 * Activity-scoped Dagger component that injects VoiceMessageActivity from VoiceMessageModule.
 */
package com.midelia.zhwy.mvp.dagger;

import com.midelia.zhwy.mvp.VoiceMessageActivity;

import dagger.Component;

@ActivityScope
@Component(modules = VoiceMessageModule.class)
public interface VoiceMessageComponent {
    void inject(VoiceMessageActivity activity);
}
