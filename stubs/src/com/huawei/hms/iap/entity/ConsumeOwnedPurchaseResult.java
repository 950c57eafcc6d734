// Stand-in for Huawei HMS (no registry here serves it): a call's return code.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
	private final int returnCode;

	public ConsumeOwnedPurchaseResult(int returnCode) {
		this.returnCode = returnCode;
	}

	public int getReturnCode() {
		return returnCode;
	}
}
