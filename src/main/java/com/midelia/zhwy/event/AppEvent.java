package com.midelia.zhwy.event;

/**
 * Posted sticky on the greenrobot bus by App.initSdk() once the app is set up; LauncherActivity
 * waits for it before it goes on.
 */
public class AppEvent {
}
