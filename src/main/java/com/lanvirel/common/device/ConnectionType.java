package com.lanvirel.common.device;

/** How a device is reached: through the cloud, or found on the local Wi-Fi. */
public enum ConnectionType {
    MIOT_WAN,
    MIOT_WIFI
}
