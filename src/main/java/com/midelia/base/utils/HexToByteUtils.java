/*
 * Converts between byte arrays and uppercase hex text, two characters per byte with the high
 * nibble first.
 */
package com.midelia.base.utils;

public class HexToByteUtils {

    public static String byteArrayToHexStr(byte[] byteArray) {
        if (byteArray == null){
            return null;
        }
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[byteArray.length * 2];
        for (int j = 0; j < byteArray.length; j++) {
            // Masking to 0..255 keeps negative bytes correct, e.g. -1 becomes 255 and then "FF".
            int v = byteArray[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        // Upper-casing lets lowercase digits decode.
        hexString = hexString.toUpperCase();
        // An odd trailing character is ignored, e.g. "ABC" gives the single byte 0xAB.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }


    public static String byteToHexString(byte hexByte) {
        int v;
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[2];
        v = hexByte & 0xFF;
        hexChars[0] = hexArray[v >>> 4];
        hexChars[1] = hexArray[v & 0x0F];
        return new String(hexChars);
    }

    private static byte charToByte(char c) {
        // A non-hex character gives -1, so an invalid low digit makes the whole byte 0xFF.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

}
