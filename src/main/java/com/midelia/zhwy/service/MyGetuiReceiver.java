package com.midelia.zhwy.service;

import android.app.Activity;

import com.midelia.lib.bell.OpenDoorDialog;

/**
 * What is left of the first push receiver: the door-bell dialog it showed and the activity that
 * hosted it, which DoorBellIntentActivity closes.
 */
public class MyGetuiReceiver {
    public static OpenDoorDialog openDoorDialog;
    public static Activity trutActivity;
}
