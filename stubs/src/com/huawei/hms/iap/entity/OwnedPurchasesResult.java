// Stand-in for Huawei HMS (no registry here serves it): the owned purchases with their signatures,
// at the same indexes.
package com.huawei.hms.iap.entity;

import java.util.List;

public class OwnedPurchasesResult {
	private final List<String> inAppPurchaseDataList;
	private final List<String> inAppSignature;

	public OwnedPurchasesResult(List<String> inAppPurchaseDataList, List<String> inAppSignature) {
		this.inAppPurchaseDataList = inAppPurchaseDataList;
		this.inAppSignature = inAppSignature;
	}

	public List<String> getInAppPurchaseDataList() {
		return inAppPurchaseDataList;
	}

	public List<String> getInAppSignature() {
		return inAppSignature;
	}
}
