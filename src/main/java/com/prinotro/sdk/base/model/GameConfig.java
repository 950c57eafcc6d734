/*
 * Mutable holder for one app's setup: three int identifiers, an app key, a session id, a token, an
 * agent string and an orientation flag. Fill it either empty through the setters or all at once
 * through the eight-argument constructor. toString prints every field, the key and token included.
 */
package com.prinotro.sdk.base.model;

public class GameConfig {
	private int appId;
	private int subId;
	private int channelId;
	private String appKey;
	/**
	 * With the no-arg constructor, sessid and token start as empty strings rather than null. The
	 * full constructor overwrites them with whatever is passed, null included.
	 */
	private String sessid = "";
	private String token ="";
	private String agent;
	/**
	 * Landscape is the default until the full constructor or setLandscape says otherwise.
	 */
	private boolean isLandscape = true;

	public GameConfig() {}

	/**
	 * Parameters follow field order. appKey, sessid, token and agent are adjacent Strings, so
	 * swapping any two still compiles.
	 */
	public GameConfig(int appId, int subId, int channelId, String appKey,String sessid, String token, String agent, boolean isLandscape) {
		this.appId = appId;
		this.subId = subId;
		this.channelId = channelId;
		this.appKey = appKey;
		this.sessid = sessid;
		this.token = token;
		this.agent = agent;
		this.isLandscape = isLandscape;
	}

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public int getSubId() {
		return subId;
	}

	public void setSubId(int subId) {
		this.subId = subId;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getSessid() {
		return sessid;
	}

	public void setSessid(String sessid) {
		this.sessid = sessid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public boolean isLandscape() {
		return isLandscape;
	}

	public void setLandscape(boolean isLandscape) {
		this.isLandscape = isLandscape;
	}

	@Override
	public String toString() {
		return "GameConfig [appId=" + appId + ", subId=" + subId + ", channelId="
				+ channelId + ", appKey=" + appKey + ", sessid=" + sessid
				+ ", token=" + token + ", agent=" + agent + ", isLandscape="
				+ isLandscape + "]";
	}
}
