/*
 * Runs the SDK initialisation request on a background thread and reports the outcome to the SDK
 * instance. initAnySdk gathers app settings and device details into one POST. It then calls
 * onAnySdkInitSuccess with the parsed result or onAnySdkInitFail.
 */
package com.prinotro.sdk.base.manager;

import com.prinotro.sdk.base.PrinoTroSdk;
import com.prinotro.sdk.base.common.Constants;
import com.prinotro.sdk.base.model.GameConfig;
import com.prinotro.sdk.base.model.InitResult;
import com.prinotro.sdk.base.utils.DeviceInfo;
import com.prinotro.sdk.base.utils.JsonParser;
import com.prinotro.sdk.base.utils.LogUtil;
import com.prinotro.sdk.base.utils.MyHttpUtils;

import java.util.HashMap;

/**
 * 初始化管理者
 */
public class InitManager {

	/**
	 * 初始化 AnySDK 融合
	 */
	public static void init() {
		// The HTTP post blocks, so it is kept off the caller's thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				initAnySdk();
			}
		}).start();
	}

	private static void initAnySdk() {
		try {

			HashMap<String, String> params = new HashMap<String, String>();
			GameConfig gameConfig = PrinoTroSdk.getInstance().getGameConfig();
			DeviceInfo deviceInfo = PrinoTroSdk.getInstance().getDeviceInfo();

			params.put("appid", gameConfig.getAppId() + "");
			params.put("ver", gameConfig.getAgent());
			// Fixed device type, also sent by the login, order, role and real-name requests.
			params.put("device", "1");
			params.put("udid", deviceInfo.getUuid());
			params.put("imei", deviceInfo.getImei());
			params.put("screen", deviceInfo.getDeviceScreen());
			params.put("mobile", deviceInfo.getNativePhoneNumber());
			params.put("systeminfo", deviceInfo.getSystemInfo());
			// The current time in milliseconds serves as a per-request id.
			params.put("requestid", System.currentTimeMillis() + "");
			params.put("sysversion", deviceInfo.getSystemVer());
			params.put("sdkversion", Constants.SYAPP_VER);
			params.put("pkversion", deviceInfo.getAppVersion());
			params.put("model", deviceInfo.getModel());
			params.put("imsi", deviceInfo.getImsi());
			params.put("mac", deviceInfo.getMac());
			params.put("idfa", "");
			params.put("idfv", "");
			params.put("iscrack", "1");
			params.put("ua", "");

			String result = MyHttpUtils.httpPost("https://api.gamesdk.example/Api/Common/FusionInit",
					params, gameConfig.getAppKey());

			// On an error reply, the whole reply string, prefix included, goes to the failure
			// callback.
			if (result.startsWith("ERROR")) {
				String dataString = result.substring(6);
				LogUtil.warning("code=" + dataString);
				PrinoTroSdk.getInstance().onAnySdkInitFail(result);
			} else {
				InitResult initResult = JsonParser.parseInitMsg(result);
				if (initResult.isResult()) {
					PrinoTroSdk.getInstance().onAnySdkInitSuccess(initResult);// AnySDK 初始化成功
				} else {
					// A parsed reply whose result flag is false fails with a fixed message.
					PrinoTroSdk.getInstance().onAnySdkInitFail("init fail");
				}

			}
		} catch (Exception e) {
			// Any exception, such as a missing config or unparsable JSON, also ends in the failure
			// callback.
			e.printStackTrace();
			PrinoTroSdk.getInstance().onAnySdkInitFail("init fail");
		}
	}
}
