// Stand-in for Huawei HMS (no registry here serves it): the app store's description of a newer version.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
	private final String version;

	public ApkUpgradeInfo(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}
}
