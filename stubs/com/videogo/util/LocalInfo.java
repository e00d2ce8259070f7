// Stand-in for the EZVIZ open SDK's util.LocalInfo, which no registry serves: the SDK's local
// settings; the app reads and sets whether live sound is on (on until turned off).
package com.videogo.util;

public class LocalInfo {

    private static final LocalInfo INSTANCE = new LocalInfo();
    private volatile boolean mSoundOpen = true;

    public static LocalInfo getInstance() {
        return INSTANCE;
    }

    public boolean isSoundOpen() {
        return mSoundOpen;
    }

    public void setSoundOpen(boolean soundOpen) {
        mSoundOpen = soundOpen;
    }
}
