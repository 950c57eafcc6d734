// Stand-in for Huawei HMS (no registry here serves it): entry to the app-level clients.
package com.huawei.hms.jos;

import android.app.Activity;

public class JosApps {
	public static JosAppsClient getJosAppsClient(Activity activity, Object options) {
		return new JosAppsClient(activity);
	}

	public static AppUpdateClient getAppUpdateClient(Activity activity) {
		return new AppUpdateClient();
	}
}
