/*
 * Describes a game role at one moment: the scene that triggered the report, the role's identity
 * and level, its server, balance, vip, party, two time values and reincarnation level. The SCENE_
 * constants give the values 1 to 6 that scene_Id is meant to hold. Nothing in the class checks
 * that range. Instances come from either the empty constructor plus setters, or the
 * twelve-argument constructor in field order.
 */
package com.prinotro.sdk.base.model;

public class RoleInfo {
	/**
	 * A plain int, so any value is accepted. Callers should pass one of the SCENE_ constants
	 * below, since nothing rejects 0 or 7.
	 */
	private int scene_Id;//游戏场景id 1.选择服务器2.创建角色3.进入游戏4.升级5.退出游戏6.转生
	/**
	 * Values run 1 to 6 in the same order as the list in the field comment above.
	 */
	public static final int SCENE_SELECT_SERVER=1;
	public static final int SCENE_CREATE_ROLE=2;
	public static final int SCENE_ENTER_GAME=3;
	public static final int SCENE_LEVEL_UP=4;
	public static final int SCENE_EXIT_GAME=5;
	public static final int SCENE_REINCARNATE=6;

	private String roleId;//角色id
	private String roleName;//角色名字
	private int roleLevel;//角色等级
	private String serverId;//服务器id
	private String serverName;//服务器名字
	/**
	 * An int holds at most 2147483647, so larger amounts overflow when cast in. The class does no
	 * scaling or conversion.
	 */
	private int balance;// 余额
	private int vip; //vip
	private String partyName;
	/**
	 * Both time fields are int. A millisecond count such as System.currentTimeMillis() would
	 * overflow if cast in, and no conversion happens here.
	 */
	private int roleCTime;
	private int roleLevelMTime;
	private int reincarnateLevel;//转生等级


	/**
	 * Arguments follow field order. Neighbouring parameters share types (serverId and serverName
	 * are Strings; balance, vip, roleCTime and roleLevelMTime are ints), so swapped arguments
	 * still compile.
	 */
	public RoleInfo(int scene_Id, String roleId, String roleName,
			int roleLevel, String serverId, String serverName, int balance,
			int vip, String partyName, int roleCTime, int roleLevelMTime,
			int reincarnateLevel) {
		this.scene_Id = scene_Id;
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.serverId = serverId;
		this.serverName = serverName;
		this.balance = balance;
		this.vip = vip;
		this.partyName = partyName;
		this.roleCTime = roleCTime;
		this.roleLevelMTime = roleLevelMTime;
		this.reincarnateLevel = reincarnateLevel;
	}

	/**
	 * Leaves every String null and every int 0. A scene_Id of 0 matches none of the scene
	 * constants until setScene_Id is called.
	 */
	public RoleInfo() {
	}

	public int getScene_Id() {
		return scene_Id;
	}

	/**
	 * Stores the value as given, without checking it against the scene constants.
	 */
	public void setScene_Id(int scene_Id) {
		this.scene_Id = scene_Id;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public int getBalance() {
		return balance;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public int getVip() {
		return vip;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public int getRoleCTime() {
		return roleCTime;
	}

	public void setRoleCTime(int roleCTime) {
		this.roleCTime = roleCTime;
	}

	public int getRoleLevelMTime() {
		return roleLevelMTime;
	}

	public void setRoleLevelMTime(int roleLevelMTime) {
		this.roleLevelMTime = roleLevelMTime;
	}

	public int getReincarnateLevel() {
		return reincarnateLevel;
	}

	public void setReincarnateLevel(int reincarnateLevel) {
		this.reincarnateLevel = reincarnateLevel;
	}

	@Override
	public String toString() {
		// Null strings print as "null". Every field appears, in declaration order.
		return "RoleInfo [scene_Id=" + scene_Id + ", roleId=" + roleId
				+ ", roleName=" + roleName + ", roleLevel=" + roleLevel
				+ ", serverId=" + serverId + ", serverName=" + serverName
				+ ", balance=" + balance + ", vip=" + vip + ", partyName="
				+ partyName + ", roleCTime=" + roleCTime + ", roleLevelMTime="
				+ roleLevelMTime + ", reincarnateLevel=" + reincarnateLevel
				+ "]";
	}
}
