// Stand-in for Huawei HMS (no registry here serves it): a failed in-app purchase call.
package com.huawei.hms.iap;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class IapApiException extends ApiException {
	public IapApiException(int statusCode) {
		super(new Status(statusCode, null));
	}
}
