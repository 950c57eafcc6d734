/*
 * Gathers device facts once, in the constructor, and keeps them for the getters. These facts are a
 * uuid stored in the SDK's shared prefs, screen size, app version, telephony ids and Wi-Fi MAC.
 * Each group of system lookups sits in its own try, so a refused lookup (for example a
 * SecurityException) leaves the other groups working. Build values are read fresh on each getter
 * call.
 */
package com.prinotro.sdk.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.prinotro.sdk.base.common.Constants;

import java.util.UUID;

/**
 * The device facts sent with init. The uuid is made once and kept in prefs; what the system
 * refuses to tell is sent as "".
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class DeviceInfo {
	private String uuid;
	private String imei = "";
	private String imsi = "";
	private String nativePhoneNumber = "";
	private String mac = "";
	private String deviceScreen;
	private String appVersion = "";

	public DeviceInfo(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(Constants.PREFS_FILE, Context.MODE_PRIVATE);
		uuid = prefs.getString(Constants.DEVICE_ID, null);
		// No stored id yet: a random UUID is made and saved with apply. Later constructions read
		// the same id back for as long as the prefs file is kept.
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			prefs.edit().putString(Constants.DEVICE_ID, uuid).apply();
		}
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Example: widthPixels 1080 and heightPixels 2340 give "1080*2340".
		deviceScreen = dm.widthPixels + "*" + dm.heightPixels;
		try {
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// All three telephony reads share one try. If getDeviceId throws, imsi and the phone
			// number are not attempted and keep "".
			imei = nonNull(tm.getDeviceId());
			imsi = nonNull(tm.getSubscriberId());
			nativePhoneNumber = nonNull(tm.getLine1Number());
		} catch (Exception e) {
			LogUtil.warning("DeviceInfo>>>>telephony refused: " + e);
		}
		try {
			WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			// A null WifiManager or connection info throws here and is caught, so mac stays "".
			mac = nonNull(wm.getConnectionInfo().getMacAddress());
		} catch (Exception e) {
			LogUtil.warning("DeviceInfo>>>>wifi refused: " + e);
		}
	}

	// Turns a null from the system into "", so these getters never return null.
	private static String nonNull(String s) {
		return s == null ? "" : s;
	}

	public String getUuid() {
		return uuid;
	}

	public String getImei() {
		return imei;
	}

	public String getImsi() {
		return imsi;
	}

	public String getNativePhoneNumber() {
		return nativePhoneNumber;
	}

	public String getMac() {
		return mac;
	}

	public String getDeviceScreen() {
		return deviceScreen;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getSystemInfo() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	public String getSystemVer() {
		return Build.VERSION.RELEASE;
	}

	public String getModel() {
		return Build.MODEL;
	}
}
