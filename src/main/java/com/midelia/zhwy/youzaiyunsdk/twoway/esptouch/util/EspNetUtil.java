/*
 * Converts Wi-Fi and device data into Java network values: the phone's current Wi-Fi IPv4 address,
 * a colon-separated BSSID as bytes, and a run of address bytes as an InetAddress.
 * getLocalInetAddress reads the packed int from WifiManager, and formatIp and intToBytes turn it
 * into a dotted string. Both InetAddress methods return null if the lookup throws
 * UnknownHostException.
 */
package com.midelia.zhwy.youzaiyunsdk.twoway.esptouch.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class EspNetUtil
{
	
	
	public static InetAddress getLocalInetAddress(Context context)
	{
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo mWifiInfo = wifiManager.getConnectionInfo();
		int ipAddress = mWifiInfo.getIpAddress();
		String ip = formatIp(ipAddress);
		InetAddress inetAddress = null;
		try
		{
			inetAddress = InetAddress.getByName(ip);
		}
		catch (UnknownHostException e)
		{
			e.printStackTrace();
		}
		return inetAddress;
	}
	
	/**
	 * convert the 32bit int into the IP address
	 * 
	 * @param ipAddress input
	 * @return string format of IP address
	 */
	private static String formatIp(int ipAddress)
	{
		String ip = "";
		byte[] bytes = intToBytes(ipAddress);
		for (int i = bytes.length - 1; i >= 0; i--)
		{
			ip += (bytes[i] & 0xFF);
			if (i > 0)
			{
				ip += ".";
			}
		}
		return ip;
	}
	
	private static byte[] intToBytes(int a)
	{
		byte[] ret = new byte[4];
		for (int i = 0; i < ret.length; i++)
		{
			ret[i] = (byte) ((a >>> 8 * (ret.length - 1 - i)) & 0xFF);
		}
		return ret;
	}
	
	public static byte[] parseBssid2bytes(String bssid)
	{
		String[] bssidSplits = bssid.split(":");
		byte[] result = new byte[bssidSplits.length];
		for (int i = 0; i < bssidSplits.length; i++)
		{
			// Each pair is parsed as hex and narrowed to a byte, so "ff" becomes -1. A part that
			// is not hex throws NumberFormatException.
			result[i] = (byte) Integer.parseInt(bssidSplits[i], 16);
		}
		return result;
	}
	
	public static InetAddress parseInetAddr(byte[] inetAddrBytes,
	                                                int index, int count)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++)
		{
			// Reads count bytes starting at index with no bounds check. A count of 4 gives a
			// dotted IPv4 literal, which getByName parses without a DNS query.
			sb.append(Integer.toString(inetAddrBytes[index + i] & 0xFF));
			if (i != count - 1)
			{
				sb.append('.');
			}
		}
		
		InetAddress inetAddress = null;
		try
		{
			inetAddress = InetAddress.getByName(sb.toString());
		}
		catch (UnknownHostException e)
		{
			e.printStackTrace();
		}
		return inetAddress;
	}
}
