// Stand-in for the Quintic OTA library's bleGlobalVariables (com.quintic.libota), which no registry
// serves: the OTA service and characteristics a Quintic chip offers, and the outcomes of OTA calls.
package com.quintic.libota;

import java.util.UUID;

public class bleGlobalVariables {

    public static final UUID UUID_QUINTIC_OTA_SERVICE = UUID.fromString("0000fee8-0000-1000-8000-00805f9b34fb");
    /** Firmware packets are written here. */
    public static final UUID UUID_OTA_WRITE_CHARACTERISTIC = UUID.fromString("003784cf-f7e3-55b4-6c4c-9fd140100a16");
    /** The chip notifies its status here: a first byte of 0 is fine, anything else an error. */
    public static final UUID UUID_OTA_NOTIFY_CHARACTERISTIC = UUID.fromString("d44bc439-abfd-45a2-b575-925416129600");

    public enum otaResult {
        OTA_RESULT_SUCCESS,
        OTA_RESULT_INVALID_ARGUMENT,
        OTA_RESULT_OPEN_FIRMWAREFILE_ERROR,
        OTA_RESULT_SEND_ERROR,
        OTA_RESULT_DEVICE_ERROR
    }
}
