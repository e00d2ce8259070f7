package com.midelia.lib.bell.interfacecallback;

/**
 * The two answers of the "someone at the door" dialog.
 */
public interface PressCallBack {
    void pressIgnore();

    void pressDownLoad();
}
