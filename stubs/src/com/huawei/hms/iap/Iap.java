// Stand-in for Huawei HMS (no registry here serves it): entry to in-app purchases.
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {
	public static IapClient getIapClient(Activity activity) {
		return new IapClient();
	}
}
