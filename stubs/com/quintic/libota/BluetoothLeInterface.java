// Stand-in for the Quintic OTA library's BluetoothLeInterface (com.quintic.libota), which no registry
// serves: the GATT link an otaManager writes firmware packets over.
package com.quintic.libota;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

public class BluetoothLeInterface {

    private BluetoothGattCharacteristic mWriteCharacteristic;
    private BluetoothGatt mGatt;

    /** True when the connected chip offers the OTA service; its status notifications are turned on. */
    public boolean bleInterfaceInit(BluetoothGatt gatt) {
        BluetoothGattService service = gatt == null ? null : gatt.getService(bleGlobalVariables.UUID_QUINTIC_OTA_SERVICE);
        if (service == null) {
            return false;
        }
        mGatt = gatt;
        mWriteCharacteristic = service.getCharacteristic(bleGlobalVariables.UUID_OTA_WRITE_CHARACTERISTIC);
        BluetoothGattCharacteristic notify = service.getCharacteristic(bleGlobalVariables.UUID_OTA_NOTIFY_CHARACTERISTIC);
        if (notify != null) {
            gatt.setCharacteristicNotification(notify, true);
        }
        return mWriteCharacteristic != null;
    }

    boolean writePacket(byte[] packet) {
        if (mWriteCharacteristic == null) {
            return false;
        }
        mWriteCharacteristic.setValue(packet);
        return mGatt.writeCharacteristic(mWriteCharacteristic);
    }
}
