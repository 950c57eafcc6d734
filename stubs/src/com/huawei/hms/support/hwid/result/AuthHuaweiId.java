// Stand-in for Huawei HMS (no registry here serves it): the signed-in account: its id and
// whether its real-name record says adult.
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
	private final String openId;
	private final boolean adult;

	public AuthHuaweiId(String openId, boolean adult) {
		this.openId = openId;
		this.adult = adult;
	}

	public String getOpenId() {
		return openId;
	}

	public boolean isAdult() {
		return adult;
	}
}
