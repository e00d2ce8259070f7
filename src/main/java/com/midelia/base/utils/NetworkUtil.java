/*
 * Answers connectivity questions and reads network identifiers through the application context.
 * getNetworkState labels the active link as Wi-Fi or mobile through ConnectivityManager, and
 * isWifi compares against that label. The MAC lookups try several sources: getCurrentMac2 reads
 * the wlan0 and then the eth0 sysfs files and falls back to getWifiMacAddr, while getCurrentMac
 * and getLocalEthernetMacAddress walk NetworkInterface entries and format each byte with
 * parseByte. Every method is static and keeps no state, and caught failures turn into default
 * values.
 */
package com.midelia.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.midelia.lib.base.utils.ApplicationUtils;
import com.midelia.lib.base.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtil {

	/**
	 * 检查网络是否开启
	 * @return
	 */
	public static boolean isOpenNetwork() {
		ConnectivityManager connManager = (ConnectivityManager) ApplicationUtils
				.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns false when no network is active; getActiveNetworkInfo is queried a second time
		// for the availability check.
		if (connManager.getActiveNetworkInfo() != null) {
			return connManager.getActiveNetworkInfo().isAvailable();
		}

		return false;
	}

	/**
	 * 是否为Wi-Fi网络
	 * @return
	 */
	public static boolean isWifi() {
		boolean result = false;
		try {
			String[] netWorkType = getNetworkState();
			if (netWorkType.length > 0) {
				// Matches the exact "Wi-Fi" label set in getNetworkState, so renaming that label
				// there breaks this check; any exception leaves result false.
				if (netWorkType[0].equals("Wi-Fi")) {
					result = true;
				}
			}
		} catch (Exception ex) {
		}
		return result;
	}

	/**
	 * 获取网络状态
	 *
	 * @return
	 */
	public static String[] getNetworkState() {
		Context context = ApplicationUtils.getApplication();
		// Slot 0 holds the connection type and slot 1 the mobile subtype name; both stay "Unknown"
		// when the permission is missing, nothing is connected, or an exception is swallowed.
		String[] type = new String[]{"Unknown", "Unknown"};
		try {
			if (PackageManager.PERMISSION_GRANTED != context
					.getPackageManager().checkPermission(
							"android.permission.ACCESS_NETWORK_STATE",
							context.getPackageName())) {
				type[0] = "Unknown";
				return type;
			}
			// 得到连接管理器对象
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager == null) {
				type[0] = "Unknown";
				return type;
			}
			NetworkInfo networkInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// Wi-Fi is tested first, so a device connected to both Wi-Fi and mobile reports Wi-Fi
			// and leaves slot 1 as Unknown.
			if (networkInfo != null
					&& networkInfo.getState() == NetworkInfo.State.CONNECTED) {
				type[0] = "Wi-Fi";
			} else {
				networkInfo = connectivityManager
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (networkInfo != null
						&& networkInfo.getState() == NetworkInfo.State.CONNECTED) {
					type[0] = "2G/3G";
					type[1] = networkInfo.getSubtypeName();
				}
			}
		} catch (Exception ex) {
		}
		return type;
	}

	/**
	 * 获取本地ip地址
	 * @return
	 */
	public static String getLocIpAddress() {
		String ip = "";
		try {
			Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
			while (en.hasMoreElements()) {
				NetworkInterface intf = en.nextElement();
				Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
				while (enumIpAddr.hasMoreElements()) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// Every non-loopback address, IPv4 or IPv6, overwrites ip, so the result is
					// the last one enumerated across all interfaces; with none the empty string is
					// returned.
					if (!inetAddress.isLoopbackAddress()) {
						ip = inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
			LogUtils.e("", "获取本地ip地址失败");
			LogUtils.e(ex);
		}
		return ip;
	}

	/**
	 * 获取本机mac地址
	 * @return
	 */
	public static String getCurrentMac2() {

		FileInputStream fis = null;
		FileInputStream wisIs = null;

		String strMac = null;

		try {
			File file = new File("sys/class/net/wlan0/address");
			// A single read of up to 8192 bytes is taken; any trailing whitespace such as a line
			// break is removed by the trim on return.
			if (file.exists()) {
				wisIs = new FileInputStream("sys/class/net/wlan0/address");
				byte[] buffer = new byte[8192];
				int count = wisIs.read(buffer);
				if (count > 0) {
					strMac = new String(buffer, 0, count, "utf-8");
				}
				wisIs.close();
			}
			if (strMac == null || strMac.length() == 0) {
				// eth0 is opened without an existence check. If it is missing, the exception handler
				// falls back to getWifiMacAddr.
				fis = new FileInputStream("sys/class/net/eth0/address");
				byte[] buffer = new byte[8192];
				int count = fis.read(buffer);
				if (count > 0) {
					strMac = new String(buffer, 0, count, "utf-8");
				}
				fis.close();
			}
			if (strMac == null || strMac.length() == 0) {
				return getWifiMacAddr();
			}
		} catch (Exception io) {
			io.printStackTrace();
			// When an exception occurs after wlan0 already produced text, that value is kept;
			// otherwise the Wi-Fi lookup supplies the result.
			if (strMac == null || strMac.length() == 0) {
				strMac = getWifiMacAddr();
			}
		} finally {
			if(wisIs != null){
				try {
					wisIs.close();
				} catch (IOException e) {
					LogUtils.e(e);
				}
			}
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					LogUtils.e(e);
				}
			}
		}
		return strMac == null ? "" : strMac.trim();
	}

	public final static String getCurrentMac() {
		StringBuffer stringBuffer = new StringBuffer();
		byte[] mac = null;
		try {
			//枚举本机的所有网络接口
			search:
			for (Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces(); enNetI.hasMoreElements(); ) {
				NetworkInterface netI = enNetI.nextElement();
				//枚举每个网络接口的IP地址
				for (Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isAnyLocalAddress() &&
							inetAddress instanceof Inet4Address &&
							!inetAddress.isLoopbackAddress()) {
						//内网地址先记录，继续查找外网地址
						if (inetAddress.isSiteLocalAddress()) {
							mac = netI.getHardwareAddress();
						} else if (inetAddress.isLinkLocalAddress()) {

						} else {
							mac = netI.getHardwareAddress();
							break search;
						}
					}
				}
			}
		} catch (SocketException e) {
			LogUtils.e(e);
		}
		if (mac != null) {
			for (int i = 0; i < mac.length; i++) {
				stringBuffer.append(parseByte(mac[i]));
			}
			// Each byte adds three characters ending in a colon, and dropping the last character
			// removes the trailing colon: two bytes give "0a:ff:" and then "0a:ff".
			return stringBuffer.substring(0, stringBuffer.length() - 1);
		}
		return "";
	}

	private static String parseByte(byte b) {
		// toHexString sign-extends a negative byte to eight digits, so keeping the last three
		// characters leaves two hex digits and the colon: 10 gives "00a:" and then "0a:", and -1
		// gives "00ffffffff:" and then "ff:".
		String s = "00" + Integer.toHexString(b) + ":";
		return s.substring(s.length() - 3);
	}

	/**
	 * 获取本地以太网Mac地址
	 * @return
	 */
	public static String getLocalEthernetMacAddress() {

		StringBuffer stringBuffer = new StringBuffer();
		try {
			byte[] mac;
			for (Enumeration<NetworkInterface> niEnumeration = NetworkInterface
					.getNetworkInterfaces(); niEnumeration.hasMoreElements(); ) {
				NetworkInterface ni = niEnumeration.nextElement();

				String name = ni.getDisplayName();
				// The first interface whose display name is exactly eth0 ends the search; if it
				// has no hardware address, the method returns empty without checking further
				// interfaces.
				if ( name != null && name.equals("eth0")) {
					mac = ni.getHardwareAddress();
					if (mac != null) {
						for (int i = 0; i < mac.length; i++) {
							stringBuffer.append(parseByte(mac[i]));
						}
						return stringBuffer.substring(0,
								stringBuffer.length() - 1);
					}
					return "";
				}
			}
		} catch (SocketException e) {
			LogUtils.e(e);
		}

		return "";
	}

	public static String getWifiMacAddr() {
		String macSerial = "";
		// From API level 23 the address is read from the wlan0 interface; older versions ask
		// WifiManager for the connection's MAC.
		if (Build.VERSION.SDK_INT >= 23) {
			try {
				NetworkInterface nif = NetworkInterface.getByName("wlan0");
				if (nif != null) {
					byte[] macBytes = nif.getHardwareAddress();
					if (macBytes != null) {
						macSerial = HexToByteUtils.byteArrayToHexStr(macBytes);
						if (!TextUtils.isEmpty(macSerial)) {
							StringBuilder macSerialStringBuilder = new StringBuilder();
							for (int i = 0; i < macSerial.length(); ) {
								// Characters are taken in pairs, with a colon between pairs and
								// none after the last, so "a1b2c3" becomes "a1:b2:c3".
								i++;
								if (i == macSerial.length()) {
									break;
								}
								macSerialStringBuilder.append(macSerial.substring(i - 1, i + 1));
								i++;
								if (i != macSerial.length()) {
									macSerialStringBuilder.append(":");
								}
							}
							return macSerialStringBuilder.toString();
						}
						return "";
					}
				}
			} catch (SocketException e) {
				LogUtils.e(e);
			}
		} else {
			WifiManager wifi = (WifiManager) ApplicationUtils.getApplication().getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			if (info != null) {
				String macAddress = info.getMacAddress();
				if (macAddress != null) {
					macSerial = macAddress;
				}
			}
		}
		return macSerial;
	}

}
