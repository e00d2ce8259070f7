/*
 * Turns a byte array into uppercase hex with two digits per byte, so {0x0A, (byte)0xFF} gives
 * "0AFF".
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.util;

public class Byte2String {
	
	/**
	 * 将字节数组转化为16进制的字符串,用于展示通用
	 * @param bytes
	 * @return
	 */
	public static String Bytes2HexString(byte[] bytes){
		String ret = "";
		for (int i = 0; i < bytes.length; i++) {
			String hex = Integer.toHexString(bytes[i] & 0xFF);
			if(hex.length() == 1){
				hex = '0' + hex;
			}
			ret += hex.toUpperCase();
		}
		return ret;
	}
}
