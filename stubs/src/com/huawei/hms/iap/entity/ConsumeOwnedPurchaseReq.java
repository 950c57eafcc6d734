// Stand-in for Huawei HMS (no registry here serves it): which purchase to consume.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseReq {
	private String purchaseToken;

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public void setPurchaseToken(String purchaseToken) {
		this.purchaseToken = purchaseToken;
	}
}
