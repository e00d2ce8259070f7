package com.midelia.lib.bell.interfacecallback;

/**
 * The two buttons of the door-bell call dialog.
 */
public interface PressCallBack {
    void pressIgnore();

    void pressDownLoad();
}
