/*
 * Mutable bean for one payment request. Each field keeps its Java default (0 or null) until it is
 * set. productDesc and ratio have setters but no getters, so they show up only in toString.
 */
package com.prinotro.sdk.base.model;

/**
 * What the game asks to pay for: amount, the game's own order id, product and the role paying.
 */
public class PaymentInfo {
	private int amount;
	private String orderId;
	private String extension;
	private String productId;
	private String productName;
	private String productDesc;
	/**
	 * Stored as a plain int, like amount; no unit or range is checked on either field.
	 */
	private int ratio;
	/**
	 * Kept by reference and returned as it is. It is not part of toString.
	 */
	private RoleInfo roleInfo;

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public RoleInfo getRoleInfo() {
		return roleInfo;
	}

	public void setRoleInfo(RoleInfo roleInfo) {
		this.roleInfo = roleInfo;
	}

	@Override
	public String toString() {
		// Lists every field except roleInfo, including productDesc and ratio, which have no
		// getters.
		return "PaymentInfo [amount=" + amount + ", orderId=" + orderId
				+ ", extension=" + extension + ", productId=" + productId
				+ ", productName=" + productName + ", productDesc=" + productDesc
				+ ", ratio=" + ratio + "]";
	}
}
