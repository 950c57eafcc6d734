// Stand-in for Huawei HMS (no registry here serves it): the app store's description of a newer version.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
	private final int versionCode;
	private final String version;

	public ApkUpgradeInfo(int versionCode, String version) {
		this.versionCode = versionCode;
		this.version = version;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersion() {
		return version;
	}
}
