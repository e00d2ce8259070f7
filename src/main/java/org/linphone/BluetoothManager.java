/*
 * Reports whether a connected Bluetooth headset exists, but only after initBluetooth has been
 * called on the lazily created singleton; the flag is never reset.
 */
package org.linphone;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

/**
 * Whether a Bluetooth headset takes the call's audio.
 */
public class BluetoothManager {
    private static BluetoothManager instance;
    private boolean mInitialized;

    public static synchronized BluetoothManager getInstance() {
        if (instance == null) {
            instance = new BluetoothManager();
        }
        return instance;
    }

    public void initBluetooth() {
        mInitialized = true;
    }

    public boolean isBluetoothHeadsetAvailable() {
        // Null on devices without Bluetooth, which the check below treats as no headset.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return mInitialized && adapter != null && adapter.isEnabled()
                && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
    }
}
