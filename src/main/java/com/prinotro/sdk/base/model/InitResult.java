/*
 * Holds the outcome of the init response as filled by JsonParser.parseInitMsg: a success flag, a
 * message, and, only on success, session values, contact strings, several float-related strings
 * and three flags. The fields are public and also have getters and setters, so callers may read
 * either way. When result is false, parseInitMsg sets only result and msg. Every other string
 * stays null and the three flags stay false.
 */
package com.prinotro.sdk.base.model;

public class InitResult {

	/**
	 * Mirrors the response's "result" key. optBoolean yields false when the key is missing or not
	 * a boolean, so a malformed reply reads as failure.
	 */
	public boolean result;
	public String msg;
	public String token;
	public String sessid;
	public String qq;
	public String phone;
	public String fpwd;
	/**
	 * Copied from the "dscret" key of the data object as a plain string.
	 */
	public String dscret;
    public String userfloat;
    public String orderfloat;
    public String libaofloat;
    public String servicefloat;
    public String tuijianfloat;
    public String servicenew;
    public String libaonew;
    /**
     * parseInitMsg fills this from the response key "agree", not from a key named termsofservice.
     */
    public String termsofservice;
    /**
     * These three start false, and parseInitMsg also passes false as the fallback. A missing key,
     * a failed response and an explicit false all look the same here.
     */
    public boolean shiming = false;
    public boolean onlinefloat = false;
    public boolean payfloat = false;
	/**
	 * Getters and setters below read and write the public fields directly, with no checks.
	 */
	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getSessid() {
		return sessid;
	}

	public void setSessid(String sessid) {
		this.sessid = sessid;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFpwd() {
		return fpwd;
	}

	public void setFpwd(String fpwd) {
		this.fpwd = fpwd;
	}

	public String getDscret() {
		return dscret;
	}

	public void setDscret(String dscret) {
		this.dscret = dscret;
	}

	public String getUserfloat() {
		return userfloat;
	}

	public void setUserfloat(String userfloat) {
		this.userfloat = userfloat;
	}

	public String getOrderfloat() {
		return orderfloat;
	}

	public void setOrderfloat(String orderfloat) {
		this.orderfloat = orderfloat;
	}

	public String getLibaofloat() {
		return libaofloat;
	}

	public void setLibaofloat(String libaofloat) {
		this.libaofloat = libaofloat;
	}

	public String getServicefloat() {
		return servicefloat;
	}

	public void setServicefloat(String servicefloat) {
		this.servicefloat = servicefloat;
	}

	public String getServicenew() {
		return servicenew;
	}

	public void setServicenew(String servicenew) {
		this.servicenew = servicenew;
	}

	public String getLibaonew() {
		return libaonew;
	}

	public void setLibaonew(String libaonew) {
		this.libaonew = libaonew;
	}

	public String getTuijianfloat() {
		return tuijianfloat;
	}

	public void setTuijianfloat(String tuijianfloat) {
		this.tuijianfloat = tuijianfloat;
	}

	public String getTermsofservice() {
		return termsofservice;
	}

	public void setTermsofservice(String termsofservice) {
		this.termsofservice = termsofservice;
	}

	public boolean isShiming() {
		return shiming;
	}

	public void setShiming(boolean shiming) {
		this.shiming = shiming;
	}

	public boolean isOnlinefloat() {
		return onlinefloat;
	}

	public void setOnlinefloat(boolean onlinefloat) {
		this.onlinefloat = onlinefloat;
	}

	public boolean isPayfloat() {
		return payfloat;
	}

	public void setPayfloat(boolean payfloat) {
		this.payfloat = payfloat;
	}

	@Override
	public String toString() {
		// Concatenation turns null fields into the text "null", so an unfilled result still prints
		// without error.
		return "InitResult [result=" + result + ", msg=" + msg + ", token="
				+ token + ", sessid=" + sessid + ", qq=" + qq + ", phone="
				+ phone + ", fpwd=" + fpwd + ", dscret=" + dscret
				+ ", userfloat=" + userfloat + ", orderfloat=" + orderfloat
				+ ", libaofloat=" + libaofloat + ", servicefloat="
				+ servicefloat + ", tuijianfloat=" + tuijianfloat
				+ ", servicenew=" + servicenew + ", libaonew=" + libaonew
				+ ", termsofservice=" + termsofservice + ", shiming=" + shiming
				+ ", onlinefloat=" + onlinefloat + ", payfloat=" + payfloat
				+ "]";
	}

	
	
	
}
