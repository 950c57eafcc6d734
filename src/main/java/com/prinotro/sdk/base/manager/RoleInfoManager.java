/*
 * Reports a role event to the server on a background thread: server selection, role creation,
 * entering a server or levelling up. The reply is only logged; no callback or retry follows.
 */
package com.prinotro.sdk.base.manager;

import com.prinotro.sdk.base.PrinoTroSdk;
import com.prinotro.sdk.base.model.GameConfig;
import com.prinotro.sdk.base.model.LoginResult;
import com.prinotro.sdk.base.model.RoleInfo;
import com.prinotro.sdk.base.utils.LogUtil;
import com.prinotro.sdk.base.utils.MyHttpUtils;

import java.util.HashMap;

public class RoleInfoManager {
	/**
	 * 游戏角色信息提交
	 * 
	 * @param roleInfo
	 */
	public static void submitRoleInfo(final RoleInfo roleInfo) {
		// The post blocks, so it runs on its own thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				sendRoleInfo(roleInfo);
			}
		}).start();
	}

	/**
	 * 向服务器提交游戏角色信息
	 * 
	 * @param roleInfo
	 */
	private static void sendRoleInfo(RoleInfo roleInfo) {
		try {

			// Default used when the scene code matches none of the cases below.
			String scene_id = "levelUp";

			// Maps each scene constant to the name the server expects; for example, the
			// select-server scene is sent as gameSdkInit.
			switch (roleInfo.getScene_Id()) {
			case RoleInfo.SCENE_SELECT_SERVER:
				scene_id = "gameSdkInit";
				break;
			case RoleInfo.SCENE_CREATE_ROLE:
				scene_id = "createRole";
				break;
			case RoleInfo.SCENE_ENTER_GAME:
				scene_id = "enterServer";
				break;
			case RoleInfo.SCENE_LEVEL_UP:
				scene_id = "levelUp";
				break;
			}

			HashMap<String, String> params = new HashMap<String, String>();
			GameConfig gameConfig = PrinoTroSdk.getInstance().getGameConfig();
			params.put("appid", gameConfig.getAppId() + "");
			params.put("ver", gameConfig.getAgent());
			params.put("device", "1");
			params.put("udid", PrinoTroSdk.getInstance().getDeviceInfo()
					.getUuid());
			params.put("sessid", gameConfig.getSessid());
			params.put("token", gameConfig.getToken());
			params.put("serverid", roleInfo.getServerId());
			params.put("servername", roleInfo.getServerName());
			params.put("roleid", roleInfo.getRoleId());

			// Needs a completed login: with no login result this throws, the stack trace is
			// printed and the event is not sent.
			LoginResult loginResult = PrinoTroSdk.getInstance().getLoginResult();
			params.put("uid", loginResult.getUid());
			params.put("idfa", "");
			params.put("rolename", roleInfo.getRoleName());

			params.put("rolelevel", roleInfo.getRoleLevel() + "");
			params.put("scene_id", scene_id);

			String result = MyHttpUtils.httpPost("https://api.gamesdk.example/Api/Rolemember/Roleinfo",
					params, gameConfig.getAppKey());

			// The reply is logged at info level and otherwise ignored.
			LogUtil.info("submitRoleInfo>>>result=" + result);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
