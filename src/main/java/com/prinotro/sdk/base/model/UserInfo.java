package com.prinotro.sdk.base.model;

/**
 * What the game hears on loginSuccess: the SDK uid with the tokens its own login server checks.
 */
public class UserInfo {
	private String uid;
	private String sessid;
	private String gametoken;
	private String time;
	private String msg;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getSessid() {
		return sessid;
	}

	public void setSessid(String sessid) {
		this.sessid = sessid;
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

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
