package com.selnelia.common;

import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's base activity: the methods the Unity game calls, and the role it last reported.
 */
public class CommonActivityWithJPush extends UnityPlayerActivity {

	/** The game's own login server, which checks the SDK login. */
	public String httpUrl = "https://login.jinwan.example/login.php";

	public String roleId = "";
	public String roleName = "";
	public String roleLevel = "0";
	public String zoneId = "";
	public String zoneName = "";
	public String balance = "0";
	public String vip = "0";
	public String partyName = "";
	public String roleCTime = "0";

	public void Login() {
		Print("Login");
	}

	public void LoginOut() {
		Print("LoginOut");
	}

	public void Exit() {
		Print("Exit");
	}

	public void CreateRole(String data) {
		Print("CreateRole:" + data);
		setRole(data);
	}

	public void UpdateLevel(int level) {
		Print("UpdateLevel:" + level);
		roleLevel = String.valueOf(level);
	}

	public void UpdatePlayerInfo(String data) {
		Print("UpdatePlayerInfo:" + data);
		setRole(data);
	}

	public void Pay(String data) {
		Print("Pay:" + data);
	}

	/** Role data comes as a JSON object keyed by the field names; absent keys keep their value. */
	private void setRole(String data) {
		try {
			JSONObject json = new JSONObject(data);
			roleId = json.optString("roleId", roleId);
			roleName = json.optString("roleName", roleName);
			roleLevel = json.optString("roleLevel", roleLevel);
			zoneId = json.optString("zoneId", zoneId);
			zoneName = json.optString("zoneName", zoneName);
			balance = json.optString("balance", balance);
			vip = json.optString("vip", vip);
			partyName = json.optString("partyName", partyName);
			roleCTime = json.optString("roleCTime", roleCTime);
		} catch (JSONException e) {
			Print("bad role data: " + e.getMessage());
		}
	}

	public void Print(String msg) {
		Log.i("Game", msg);
	}
}
