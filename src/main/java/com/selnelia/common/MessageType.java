package com.selnelia.common;

/** The Unity methods the game's messages go to. */
public class MessageType {
	public static final String ON_LOGIN = "OnLogin";
	public static final String ON_LOGOUT = "OnLogout";
}
