// Stand-in for Huawei HMS (no registry here serves it): the app store's update check. The store has
// no newer version unless a test's own call puts one in storeVersionCode.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
	/** The store's version code of this app; 0 when the store has none. */
	public static int storeVersionCode;
	/** The fail cause for "no newer version in the store". */
	public static final int NO_UPGRADE_INFO = 3;

	public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
		Intent intent = new Intent();
		int installed = 0;
		try {
			installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (storeVersionCode > installed) {
			intent.putExtra("updatesdk_update_info", new ApkUpgradeInfo("v" + storeVersionCode));
		} else {
			intent.putExtra("failcause", NO_UPGRADE_INFO);
			intent.putExtra("failreason", "no newer version than " + installed);
		}
		callback.onUpdateInfo(intent);
	}

	public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
		new AlertDialog.Builder(context).setTitle("Update").setMessage("New version " + info.getVersion())
				.setPositiveButton("Update", null).setCancelable(!forceUpdate).show();
	}
}
