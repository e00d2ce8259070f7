/*
 * Dagger component, scoped to one activity, that injects the new-message reminder settings screen
 * from NewMessageModule.
 */
package com.midelia.zhwy.modules.setting.finger.dagger;

import com.midelia.zhwy.modules.setting.finger.NewMessageRemindActivity;
import com.midelia.zhwy.mvp.dagger.ActivityScope;

import dagger.Component;

/**
 * 新消息提醒
 */
@ActivityScope
@Component(modules = NewMessageModule.class)
public interface NewMessageComponent {
    void inject(NewMessageRemindActivity activity);
}
