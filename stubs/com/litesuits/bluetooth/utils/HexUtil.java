// Stand-in for LiteBluetooth's HexUtil (com.litesuits.bluetooth.utils), which no registry serves:
// bytes as a lower-case hex string, two digits per byte.
package com.litesuits.bluetooth.utils;

public class HexUtil {

    public static String encodeHexStr(byte[] data) {
        StringBuilder out = new StringBuilder(data.length * 2);
        for (byte b : data) {
            out.append(Character.forDigit((b >> 4) & 0x0f, 16)).append(Character.forDigit(b & 0x0f, 16));
        }
        return out.toString();
    }
}
