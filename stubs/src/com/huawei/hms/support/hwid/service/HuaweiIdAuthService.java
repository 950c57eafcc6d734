// Stand-in for Huawei HMS (no registry here serves it): the sign-in screen's intent. The user's
// answer comes back as its result: extra "account" (the account id) and "adult" (boolean).
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

public class HuaweiIdAuthService {
	public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";

	public Intent getSignInIntent() {
		return new Intent(ACTION_SIGN_IN);
	}
}
