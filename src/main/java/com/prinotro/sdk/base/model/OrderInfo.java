/*
 * Holder for the order the server created. orderId is the only field with a getter, so it is the
 * only value that can be read back out.
 */
package com.prinotro.sdk.base.model;

/**
 * Result of JsonParser.parseOrderInfo: the order the SDK server's FusionPay created.
 */
public class OrderInfo {
	/**
	 * Stored as an int; it stays 0 until setPayself is called.
	 */
	private int payself;
	private String uid;
	private String orderId;
	private String purl;
	private String extInfo;

	public void setPayself(int payself) {
		this.payself = payself;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPurl(String purl) {
		this.purl = purl;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

}
