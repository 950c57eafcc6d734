/*
 * Plain holder for the SDK server's login answer, filled field by field through its setters. Only
 * result, msg, gametoken, time and uid have getters. The other fields are written here but never
 * read back in this class, except for uname and valid, which appear in toString.
 */
package com.prinotro.sdk.base.model;

/**
 * Result of JsonParser.parseLogin: the SDK server's FusionLogin answer.
 */
public class LoginResult {
	/**
	 * False until setResult is called; getResult returns the stored value as it is.
	 */
	private boolean result;
	private String msg;
	/**
	 * Read back through getGametoken, but not included in toString.
	 */
	private String gametoken;
	private String time;
	private String uid;
	private String userurl;
	private String orderurl;
	private String uname;
	private String pwd;
	private String libaourl;
	private String serviceurl;
	private String tuijianurl;
	private String valid;
	private String gameurl;
	private String extInfo;

	public boolean getResult() {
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

	public String getGametoken() {
		return gametoken;
	}

	public void setGametoken(String gametoken) {
		this.gametoken = gametoken;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUserurl(String userurl) {
		this.userurl = userurl;
	}

	public void setOrderurl(String orderurl) {
		this.orderurl = orderurl;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setLibaourl(String libaourl) {
		this.libaourl = libaourl;
	}

	public void setServiceurl(String serviceurl) {
		this.serviceurl = serviceurl;
	}

	public void setTuijianurl(String tuijianurl) {
		this.tuijianurl = tuijianurl;
	}

	public void setValid(String valid) {
		this.valid = valid;
	}

	public void setGameurl(String gameurl) {
		this.gameurl = gameurl;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	@Override
	public String toString() {
		// Prints result, msg, uid, time, uname and valid only; gametoken, pwd, the URL fields and
		// extInfo are left out of the text.
		return "LoginResult [result=" + result + ", msg=" + msg + ", uid=" + uid
				+ ", time=" + time + ", uname=" + uname + ", valid=" + valid + "]";
	}
}
