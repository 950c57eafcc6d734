/*
 * Runs the real-name check for the current user and reports the user's age through
 * RealNameCallback. A worker thread asks the server whether verification is needed. If it is, a
 * web page is shown and the answer waits until the page reports an age or is dismissed. Otherwise
 * the callback fires at once with the stored age. A reported age is cached so later checks skip
 * the server until resetData or a dismissal clears it.
 */
package com.prinotro.sdk.base.manager;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.JavascriptInterface;

import com.prinotro.sdk.base.PrinoTroSdk;
import com.prinotro.sdk.base.common.Constants;
import com.prinotro.sdk.base.model.GameConfig;
import com.prinotro.sdk.base.utils.LogUtil;
import com.prinotro.sdk.base.utils.MyHttpUtils;
import com.prinotro.sdk.base.view.BaseWebDialog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 实名制管理者
 */
public class ShiMingManager {

	private BaseWebDialog mWebDialog;

	/**
	 * Decided for each showing in showPage from the SDK's real-name setting.
	 */
	private boolean isCancelAble = false;

	/**
	 * Set when the page reports an age; checkRealName then answers from memory.
	 */
	private boolean mIsRealNamed = false;

	/**
	 * Age reported when nothing better is known; resetData, and a dismissal without a reported
	 * age, restore it.
	 */
	private int mUserAge = 1;

	/**
	 * Replaced on each checkRealName call, so only the latest caller is answered.
	 */
	private RealNameCallback mCallback;

	public static ShiMingManager mShiMingManager;

	public interface RealNameCallback {
		/**
		 * 实名制结果
		 * 
		 * @param userAge
		 */
		public void onRealNameFinish(int userAge);
	}

	/**
	 * 获取实名制管理者实例
	 * 
	 * @return ShiMingManager
	 */
	public static ShiMingManager getInstance() {
		if (mShiMingManager == null) {
			mShiMingManager = new ShiMingManager();
		}
		return mShiMingManager;
	}

	/**
	 * 检测实名制
	 * 
	 * @param activity
	 * @param callback
	 */
	public void checkRealName(final Activity activity,
			final RealNameCallback callback) {
		mCallback = callback;
		// A cached result answers on the caller's thread; otherwise the answer comes from a
		// worker, UI or script thread.
		if (mIsRealNamed) {
			onRealNameResult();
		} else {
			new Thread(new Runnable() {
				@Override
				public void run() {
					check(activity);
				}
			}).start();
		}
	}

	public void resetData() {
		mUserAge = 1;
		mIsRealNamed = false;
	}

	/**
	 * 检查是否需要实名制
	 */
	private void check(Activity activity) {
		// Stays true unless the page is shown, so every other path, exceptions included, reports
		// straight away.
		boolean check_fail = true;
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

			String result = MyHttpUtils.httpPost("https://api.gamesdk.example/Api/Member/IsshimingNew",
					params, gameConfig.getAppKey());

			if (result.startsWith("ERROR")) {
				String dataString = result.substring(6);
				LogUtil.warning("code=" + dataString);
			} else {

				JSONObject jsonObject = new JSONObject(result);
				boolean is_need = jsonObject.optBoolean("result");

				JSONObject dataObject = jsonObject.optJSONObject("data");
				String valid = dataObject.optString("valid");
				// Taken from the reply even when no page follows; 0 when absent.
				mUserAge = dataObject.optInt("userAge");
				// A true result flag means verification is needed, and the callback then waits for
				// the page.
				if (is_need) {
					check_fail = false;
					showRealNamePage(activity, valid);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (check_fail) {
			onRealNameResult();
		}

	}

	private void showRealNamePage(final Activity activity, final String url) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showPage(activity, url);
			}
		});
	}

	private void showPage(Activity activity, String url) {
		if (mWebDialog == null) {
			mWebDialog = new BaseWebDialog();
		}

		// With the setting on, the page can be dismissed and the dismiss listener reports the
		// result. With it off, the page cannot be dismissed and reaNameClose reports instead.
		if (PrinoTroSdk.getInstance().isRealName()) {
			mWebDialog.getmDialog().setOnDismissListener(
					new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							// Dismissing without a reported age falls back to age 1.
							if (!mIsRealNamed) {
								mUserAge = 1;
							}
							// Cleared on every dismissal, so the next checkRealName queries the
							// server again.
							mIsRealNamed = false;
							onRealNameResult();
						}
					});

			isCancelAble = true;
		} else {
			isCancelAble = false;
		}
		mWebDialog.show(activity, url, isCancelAble, new MyJs());
	}

	private void hide() {
		if (mWebDialog != null) {
			mWebDialog.hide();
		}
	}

	public class MyJs {
		/**
		 * Called by the page's script with the verified age; marks the user verified before
		 * closing the page.
		 */
		@JavascriptInterface
		public void reaNameClose(int age) {
			LogUtil.warning("reaNameClose>>>>age=" + age);
			mIsRealNamed = true;
			mUserAge = age;
			hide();
			// with the real-name flag off no dismiss listener reports the age
			if (!PrinoTroSdk.getInstance().isRealName()) {
				onRealNameResult();
			}
		}
	}

	public void onRealNameResult() {
		if (mCallback != null) {
			mCallback.onRealNameFinish(mUserAge);
		}
	}
}
