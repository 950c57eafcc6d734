// Stand-in for Huawei HMS (no registry here serves it): a call's return code.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
	private final int returnCode;

	public IsEnvReadyResult(int returnCode) {
		this.returnCode = returnCode;
	}

	public int getReturnCode() {
		return returnCode;
	}
}
