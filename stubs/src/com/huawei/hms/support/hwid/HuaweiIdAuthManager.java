// Stand-in for Huawei HMS (no registry here serves it): sign-in. It succeeds with the account in
// the sign-in screen's result and fails without one.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
	/** The code for a sign-in the user left without an account. */
	public static final int SIGN_IN_CANCELLED = 2012;

	public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
		return new HuaweiIdAuthService();
	}

	public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
		String account = data.getStringExtra("account");
		if (account == null || account.isEmpty()) {
			return Task.failed(new ApiException(new Status(SIGN_IN_CANCELLED, null)));
		}
		return Task.succeeded(new AuthHuaweiId(account, data.getBooleanExtra("adult", false)));
	}
}
