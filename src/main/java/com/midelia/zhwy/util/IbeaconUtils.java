/*
 * Parses an iBeacon advertisement out of a raw BLE scan record into an IbeaconBean, then estimates
 * distance and a proximity label from its RSSI. Fields are read at fixed offsets from startByte: a
 * 16-byte proximity UUID at +4, big-endian major at +20 and minor at +22, and a signed tx power
 * byte at +24. createIbeacon fills the bean and passes it to setAccuracyAndProximity, which calls
 * calculateAccuracy and then calculateProximity on the result.
 */
package com.midelia.zhwy.util;

import android.bluetooth.BluetoothDevice;

import com.midelia.lib.base.utils.LogUtils;
import com.midelia.zhwy.vo.IbeaconBean;
import com.litesuits.bluetooth.utils.HexUtil;

public class IbeaconUtils {

    public static final String PROXIMITY_UNKNOWN = "Unknow";
    public static final String PROXIMITY_FAR = "Far";
    public static final String PROXIMITY_NEAR = "Near";
    public static final String PROXIMITY_IMMEDIATE = "Immediate";

    public static IbeaconBean createIbeacon(BluetoothDevice device, int rssi, byte[] scanRecord, int startByte) {



        //以下解析过程中 byte转int时,要注意造成Bug
        byte[] proximityUuidBytes = new byte[16];
        // scanRecord must hold at least startByte + 25 bytes, or the reads here and below throw
        // ArrayIndexOutOfBoundsException.
        System.arraycopy(scanRecord, startByte + 4, proximityUuidBytes, 0, 16);
        String uuidHexStr = HexUtil.encodeHexStr(proximityUuidBytes);
        // The 32 hex digits are grouped 8-4-4-4-12 into the usual UUID form.
        String uuid = uuidHexStr.substring(0, 8) + "-" + uuidHexStr.substring(8, 12) + "-" + uuidHexStr.substring(12, 16) + "-" + uuidHexStr.substring(16, 20) + "-" + uuidHexStr.substring(20, 32);


        //major 十进制
        int major = (scanRecord[startByte + 20] & 0xff) * 0x100 + (scanRecord[startByte + 21] & 0xff);
        //minor 十进制
        int minor = (scanRecord[startByte + 22] & 0xff) * 0x100 + (scanRecord[startByte + 23] & 0xff);//minor
        //txpower表示的含义    c5 -59 补码为C5 取反加1为-59
        byte txPower = scanRecord[startByte + 24];
        String name = device.getName();
        String mac = device.getAddress();

        LogUtils.d("BLE", HexUtil.encodeHexStr(scanRecord));
        LogUtils.d("BLE", "Name：" + name + "\nMac：" + mac + " " + "\nUUID：" + uuid + "\nMajor：" + major + "\nMinor：" + minor + "\nTxPower：" + txPower + "\nrssi：" + rssi);
        IbeaconBean bean = new IbeaconBean();
        bean.setBluetoothAddress(mac);
        bean.setMajor(major);
        bean.setMinor(minor);
        bean.setIbeaconName(name);
        bean.setProximityUuid(uuid);
        bean.setRssi(rssi);
        bean.setTxPower(txPower);
        // The bean is changed in place, so the returned reference is the same object.
        setAccuracyAndProximity(bean);
        return bean;
    }

    private static IbeaconBean setAccuracyAndProximity(IbeaconBean bean) {
        double accuracy = calculateAccuracy(bean.getTxPower(), bean.getRssi());
        bean.setAccuracy(accuracy);
        bean.setProximityValue(calculateProximity(accuracy));
        return bean;
    }

    //计算accuracy, 精度
    public static double calculateAccuracy(int txPower, double rssi) {
        // An RSSI of 0 yields -1, which calculateProximity reports as Unknow.
        if (rssi == 0) {
            return -1.0; // if we cannot determine accuracy, return -1.
        }

        // Both values are normally negative dBm, so the ratio is positive. E.g. txPower -59 and
        // rssi -50 give 0.847, and 0.847^10 is about 0.19.
        double ratio = rssi * 1.0 / txPower;
        if (ratio < 1.0) {
            return Math.pow(ratio, 10);
        } else {
            // Equal readings (ratio 1.0) give 0.89976 + 0.111 = 1.011, which falls in Near.
            double accuracy = (0.89976) * Math.pow(ratio, 7.7095) + 0.111;
            return accuracy;
        }
    }

    //计算proximity, 接近程度
    public static String calculateProximity(double accuracy) {
        // Thresholds: below 0 Unknow, under 1 Immediate, up to and including 4.0 Near, anything
        // larger Far.
        if (accuracy < 0) {
            return PROXIMITY_UNKNOWN;
        }
        if (accuracy < 1) {
            return PROXIMITY_IMMEDIATE;
        }
        if (accuracy <= 4.0) {
            return PROXIMITY_NEAR;
        }
        // if it is > 4.0 meters, call it far
        return PROXIMITY_FAR;

    }

}
