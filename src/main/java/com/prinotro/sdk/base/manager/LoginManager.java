/*
 * Verifies a login with the server on a background thread. The parsed result, or null, goes to the
 * SDK instance's handleAuthResult.
 */
package com.prinotro.sdk.base.manager;

import com.prinotro.sdk.base.PrinoTroSdk;
import com.prinotro.sdk.base.common.Constants;
import com.prinotro.sdk.base.model.GameConfig;
import com.prinotro.sdk.base.model.LoginResult;
import com.prinotro.sdk.base.utils.JsonParser;
import com.prinotro.sdk.base.utils.LogUtil;
import com.prinotro.sdk.base.utils.MyHttpUtils;

import java.util.HashMap;

/**
 * 登陆管理者
 */
public class LoginManager {

	/**
	 * 登陆验证
	 */
	public static void auth(final String info) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				login(info);
			}
		}).start();
	}

	private static void login(String info) {
		// Stays null unless a non-error reply is parsed, so null tells the handler that something
		// failed.
		LoginResult loginResult = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			GameConfig gameConfig = PrinoTroSdk.getInstance().getGameConfig();
			params.put("appid", gameConfig.getAppId() + "");
			params.put("ver", gameConfig.getAgent());
			params.put("device", "1");
			params.put("udid", PrinoTroSdk.getInstance().getDeviceInfo()
					.getUuid());
			params.put("sdkversion", Constants.SYAPP_VER);
			params.put("pkversion", PrinoTroSdk.getInstance().getDeviceInfo()
					.getAppVersion());
			params.put("requestid", System.currentTimeMillis() + "");
			params.put("sessid", gameConfig.getSessid());
			params.put("token", gameConfig.getToken());

			// The caller's string is forwarded unchanged.
			params.put("verinfo", info);

			String result = MyHttpUtils.httpPost("https://api.gamesdk.example/Api/Common/FusionLogin",
					params, gameConfig.getAppKey());

			if (result.startsWith("ERROR")) {
				String dataString = result.substring(6);
				LogUtil.warning("code=" + dataString);
			} else {
				loginResult = JsonParser.parseLogin(result);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Placed outside the try, so the handler runs once per call whether the request succeeded,
		// returned an error or threw.
		PrinoTroSdk.getInstance().handleAuthResult(loginResult);
	}

}
