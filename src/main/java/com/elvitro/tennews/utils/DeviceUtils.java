/*
 * Reads device identity values from android.os.Build, the Wi-Fi manager and the telephony manager.
 */
package com.elvitro.tennews.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.elvitro.tennews.common.AppUtils;

public class DeviceUtils {
	public static String getDeviceId() {
		String serial = Build.SERIAL;
		// When the serial is null or empty, the MAC address of the current Wi-Fi connection is
		// returned instead, looked up through the application context.
		if (TextUtils.isEmpty(serial)) {
			WifiManager wifi = (WifiManager) AppUtils.getContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			serial = info.getMacAddress();
		}
		return serial;
	}

	public static String getDeviceName() {
		return Build.MODEL;
	}
	
	public static String getPhoneNumber(Context context){
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getLine1Number();//获取本机号码
	}
}
