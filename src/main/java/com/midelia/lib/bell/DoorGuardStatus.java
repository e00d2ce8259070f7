/*
 * Process-wide singleton holding one boolean flag, created lazily by the holder class on the first
 * getInstance call.
 */
package com.midelia.lib.bell;

import java.io.ObjectStreamException;
import java.io.Serializable;

public class DoorGuardStatus implements Serializable {

    private boolean isShowing = false;


    private DoorGuardStatus() {

    }

    private static class SingletonHolder {
        private static final DoorGuardStatus INSTANCE = new DoorGuardStatus();
    }

    public static final DoorGuardStatus getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public boolean isShowing() {
        return isShowing;
    }

    public void setDoorGuardStatus(boolean status) {
        isShowing = status;
    }

    /**
     * Returns the existing instance, so deserializing does not produce a second copy with its own
     * flag.
     */
    private Object readResolve() throws ObjectStreamException {
        return getInstance();
    }
}
