// Stand-in for Huawei HMS (no registry here serves it): the app init, which only records that it ran.
package com.huawei.hms.jos;

import android.app.Activity;
import android.util.Log;

public class JosAppsClient {
	private final Activity activity;

	JosAppsClient(Activity activity) {
		this.activity = activity;
	}

	public void init() {
		Log.i("HMS", "JosApps init for " + activity.getPackageName());
	}
}
