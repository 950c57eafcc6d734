/*
 * Verifies a purchase with a remote endpoint off the calling thread and reports the outcome to a
 * callback. check stores the purchase data, signature and callback in fields, then starts a thread
 * that runs checkResult, which posts them with the app id and agent and retries. checkFinish then
 * calls paySuccess with the purchase data, or payFail.
 */
package com.prinotro.sdk.channel;

import com.prinotro.sdk.base.PrinoTroSdk;
import com.prinotro.sdk.base.model.GameConfig;
import com.prinotro.sdk.base.utils.LogUtil;
import com.prinotro.sdk.base.utils.MyHttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class PayResultUtil {

    private String mInAppPurchaseData;
    private String mInAppPurchaseDataSignature;

    private Callback mCallback;

    public static final String ACTION_FUSIONVERBACK = "https://api.paygate.example/Home/Thirdpay/hwcallback";


	public interface Callback {
		public void paySuccess(String data);

		public void payFail();
	}

	public void checkResult() {
		boolean is_success = false;
		GameConfig gameConfig = PrinoTroSdk.getInstance().getGameConfig();

		HashMap<String, String> map = new HashMap<>();
		map.put("inAppPurchaseData", mInAppPurchaseData);
		map.put("inAppPurchaseDataSignature", mInAppPurchaseDataSignature);
		map.put("appid", "" + gameConfig.getAppId());
		map.put("ver", gameConfig.getAgent());
		LogUtil.warning("checkPayResult>>>>map=" + map);
		// Up to five attempts: a false result waits 8 seconds before the next, while an exception
		// retries at once and leaves is_success unchanged.
		for (int i = 1; i <= 5; i++) {
			try {
				LogUtil.warning("now to checkPayResult for " + i + " time");
				String result = MyHttpUtils.httpPost(ACTION_FUSIONVERBACK, map, gameConfig.getAppKey());
				LogUtil.warning("checkPayResult>>>>" + result);
				JSONObject jObj = new JSONObject(result);

				is_success = jObj.getBoolean("result");
				if (is_success) {
					break;
				} else {
					Thread.sleep(1000 * 8);
					continue;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs on the worker thread, so the callback is invoked there; five false or failed
		// attempts give payFail.
		checkFinish(is_success);
	}

	public void checkFinish(boolean isSuccess) {
		// With no callback the outcome is dropped.
		if (mCallback != null) {
			if (isSuccess)
				mCallback.paySuccess(mInAppPurchaseData);
			else
				mCallback.payFail();
		}
	}

    public void check(String inAppPurchaseData, String inAppPurchaseDataSignature, Callback callback) {
        this.mCallback = callback;
        this.mInAppPurchaseData = inAppPurchaseData;
        this.mInAppPurchaseDataSignature = inAppPurchaseDataSignature;

		new Thread(new Runnable() {
			@Override
			public void run() {
				checkResult();
			}
		}).start();
	}
}
