package com.selnelia.common;

import com.unity3d.player.UnityPlayer;

/** Sends the game's messages to the Unity object that receives them. */
public class U3DInterface {
	public static final String GAME_OBJECT = "SDKManager";

	public static void SendMessage(String type, String msg) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, type, msg);
	}
}
