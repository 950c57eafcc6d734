/*
 * Handles two payment steps against the server. checkPayLimit asks on a worker thread whether the
 * user may pay an amount, shows a limit page when refused, and always answers through the stored
 * Callback. createOrder needs no instance. It posts the order and role details and hands the
 * outcome to the SDK instance's order success or failure method. Both flows send the same app,
 * session and token fields.
 */
package com.prinotro.sdk.base.manager;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.prinotro.sdk.base.PrinoTroSdk;
import com.prinotro.sdk.base.common.Constants;
import com.prinotro.sdk.base.model.GameConfig;
import com.prinotro.sdk.base.model.OrderInfo;
import com.prinotro.sdk.base.model.PaymentInfo;
import com.prinotro.sdk.base.model.RoleInfo;
import com.prinotro.sdk.base.utils.JsonParser;
import com.prinotro.sdk.base.utils.LogUtil;
import com.prinotro.sdk.base.utils.MyHttpUtils;
import com.prinotro.sdk.base.view.BaseWebDialog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 支付管理者
 */
public class PayManager {

	/**
	 * Set by checkPayLimit and used to host the limit page; a later call replaces it.
	 */
	private Activity mActivity;
	
	private BaseWebDialog mWebDialog;

	/**
	 * Only ever true here, so the user can dismiss the limit page.
	 */
	private boolean isCancelAble = true;

	/**
	 * Replaced by each checkPayLimit call, so only the latest caller is answered.
	 */
	private Callback mCallback;

	public static PayManager mPayManager;

	/**
	 * The verdict is delivered on the worker thread, not the UI thread.
	 */
	public interface Callback {
		/**
		 * 充值限制结果
		 * 
		 * @param toPay
		 */
		void onResult(boolean toPay);
	}

	public static PayManager getInstance() {
		if (mPayManager == null) {
			mPayManager = new PayManager();
		}
		return mPayManager;
	}

	/**
	 * 检测用户充值限制
	 * 
	 * @param activity
	 * @param amount
	 * @param callback
	 */
	public void checkPayLimit(final Activity activity, final int amount,
			final Callback callback) {
		mCallback = callback;
		mActivity = activity;
		new Thread(new Runnable() {

			@Override
			public void run() {
				check(amount);
			}
		}).start();
	}
	
	/**
	 * 充值检测
	 * 
	 * @param amount
	 */
	private void check(int amount) {
		// Defaults to refusal: an error reply, a false result flag, a missing data object or a
		// thrown exception all answer false.
		boolean isCanPay = false;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			GameConfig gameConfig = PrinoTroSdk.getInstance().getGameConfig();
			params.put("amount", amount +"");
			params.put("appid", gameConfig.getAppId() + "");
			params.put("ver", gameConfig.getAgent());
			params.put("sessid", gameConfig.getSessid());
			params.put("token", gameConfig.getToken());

			String result = MyHttpUtils.httpPost("https://api.gamesdk.example/Api/Member/IsshimingNew",
					params, gameConfig.getAppKey());

			if (result.startsWith("ERROR")) {
				String dataString = result.substring(6);
				LogUtil.warning("code=" + dataString);
			} else {
				JSONObject jsonObject = new JSONObject(result);
				boolean is_success = jsonObject.optBoolean("result");
				if (is_success) {
					JSONObject dataObject = jsonObject.optJSONObject("data");
					// Permission comes from data.code and is false when absent.
					isCanPay = dataObject.optBoolean("code", false);
					String limiturl = dataObject.optString("limiturl");
					// The limit page appears only when the server replied successfully and
					// refused.
					if (!isCanPay) {
						showPayNotice(mActivity, limiturl);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Called on every path, after any notice has been queued on the UI thread.
		payResult(isCanPay);
	}

	private void showPayNotice(final Activity activity, final String url){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// One dialog is created and reused for later notices.
				if(mWebDialog == null){
					mWebDialog = new BaseWebDialog();
				}
				mWebDialog.show(activity, url, isCancelAble,new MyJs());
			}
		});
	}
	
	private void hide(){
		if(mWebDialog != null){
			mWebDialog.hide();
		}
	}
	public class MyJs{

		/**
		 * Called by the limit page's script to close it; check has already delivered the verdict.
		 */
		@JavascriptInterface
		public void JavaScriptBackToGame() {
			hide();
		}
	}
	
	private void payResult(boolean toPay){
		if(mCallback != null){
			mCallback.onResult(toPay);
		}
	}
	
	/**
	 * 创建订单
	 * @param paymentInfo
	 */
	public static void createOrder(final PaymentInfo paymentInfo){
		// The order post blocks, so it runs on its own thread.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				getOrder(paymentInfo);
			}
		}).start();
	}
	
	/**
	 * 向服务器创建订单
	 * 
	 * @param paymentInfo
	 */
	private static void getOrder(PaymentInfo paymentInfo) {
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

			// Extra pay info held by the SDK instance rather than taken from paymentInfo.
			params.put("verinfo", PrinoTroSdk.getInstance().getExtPayInfo());

			params.put("billno", paymentInfo.getOrderId());
			params.put("amount", paymentInfo.getAmount() + "");
			params.put("extrainfo", paymentInfo.getExtension());
			params.put("subject", paymentInfo.getProductName());

			// A null role info throws here and ends in onCreateOrderFail.
			RoleInfo roleInfo = paymentInfo.getRoleInfo();
			params.put("serverid", roleInfo.getServerId());
			params.put("istest", "");// 固定传空字符串
			params.put("rolename", roleInfo.getRoleName());
			params.put("rolelevel", roleInfo.getRoleLevel() + "");
			params.put("roleid", roleInfo.getRoleId());
			params.put("servername", roleInfo.getServerName());
			params.put("vip", roleInfo.getVip() + "");
			params.put("banlance", roleInfo.getBalance() + "");

			String result = MyHttpUtils.httpPost("https://api.gamesdk.example/Api/Member/FusionPay",
					params, gameConfig.getAppKey());

			if (result.startsWith("ERROR")) {
				String dataString = result.substring(6);
				LogUtil.warning("code=" + dataString);
				PrinoTroSdk.getInstance().onCreateOrderFail();
			} else {
				// A null parse result is treated as failure, the same as an error reply.
				OrderInfo orderInfo = JsonParser.parseOrderInfo(result);
				if (orderInfo != null) {
					PrinoTroSdk.getInstance()
							.onCreateOrderSuccess(paymentInfo, orderInfo);
				} else {
					PrinoTroSdk.getInstance().onCreateOrderFail();
				}
			}
		} catch (Exception e) {
			// Exceptions also end in onCreateOrderFail, so every path reaches a success or failure
			// callback.
			e.printStackTrace();
			PrinoTroSdk.getInstance().onCreateOrderFail();
		}
	}
}
