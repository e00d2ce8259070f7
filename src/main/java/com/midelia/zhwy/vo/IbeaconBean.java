/*
 * Mutable record of one scanned beacon, built through setters; only proximityUuid, rssi and
 * txPower have getters, while accuracy is a public field read directly.
 */
package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * One iBeacon seen in a scan (IbeaconUtils.createIbeacon): its ids, signal and estimated distance.
 */
public class IbeaconBean extends BaseValue {

    private static final long serialVersionUID = 1L;

    private String bluetoothAddress;
    /**
     * major and minor are the iBeacon's two 16-bit group ids, 0 to 65535, which an int holds
     * without sign trouble.
     */
    private int major;
    private int minor;
    private String ibeaconName;
    private String proximityUuid;
    /**
     * Received signal strength in dBm, usually negative; the closer to zero, the stronger the
     * signal.
     */
    private int rssi;
    /**
     * The beacon's advertised signal strength at one metre, which distance estimates compare rssi
     * against.
     */
    private int txPower;
    /** Estimated distance in metres; LiteBleHelper ranks beacons by it. */
    public double accuracy;
    private String proximityValue;

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public void setIbeaconName(String ibeaconName) {
        this.ibeaconName = ibeaconName;
    }

    public String getProximityUuid() {
        return proximityUuid;
    }

    public void setProximityUuid(String proximityUuid) {
        this.proximityUuid = proximityUuid;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getTxPower() {
        return txPower;
    }

    public void setTxPower(int txPower) {
        this.txPower = txPower;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setProximityValue(String proximityValue) {
        this.proximityValue = proximityValue;
    }
}
