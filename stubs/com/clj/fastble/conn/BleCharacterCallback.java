// Stand-in for FastBle 1.x's BleCharacterCallback (com.clj.fastble.conn), which no registry serves:
// told of each value a subscribed characteristic notifies or indicates, or why subscribing failed.
package com.clj.fastble.conn;

import android.bluetooth.BluetoothGattCharacteristic;

import com.clj.fastble.exception.BleException;

public abstract class BleCharacterCallback {

    public abstract void onSuccess(BluetoothGattCharacteristic characteristic);

    public abstract void onFailure(BleException exception);
}
