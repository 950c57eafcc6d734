/*
 * Drives a channel SDK through init, login and pay with sdkState and isLogining, and redirects
 * each call that comes too early. Login before init starts init, and pay before login starts
 * login; in both cases the original request is dropped and not retried. Subclasses do the channel
 * work in the abstract do methods and report back through the onSdk methods, which set the state
 * and forward results to PrinoTroSdk. Lifecycle hooks are empty except onResume, which clears the
 * login flag.
 */
package com.prinotro.sdk.base.common;

import android.app.Activity;
import android.content.Intent;

import com.prinotro.sdk.base.PrinoTroSdk;
import com.prinotro.sdk.base.manager.ShiMingManager;
import com.prinotro.sdk.base.model.LoginResult;
import com.prinotro.sdk.base.model.OrderInfo;
import com.prinotro.sdk.base.model.PaymentInfo;
import com.prinotro.sdk.base.model.RoleInfo;
import com.prinotro.sdk.base.model.SdkParams;
import com.prinotro.sdk.base.utils.LogUtil;
import com.prinotro.sdk.base.utils.Utils;

import java.util.HashMap;

/**
 * Common state handling for channel SDKs. Subclasses do the channel-specific init, login and pay,
 * then report back through the onSdk methods. Those methods update sdkState and forward to
 * PrinoTroSdk.
 */
public abstract class BaseSdk implements IChannelSdk {

	/**
	 * getExtPayInfo serializes these contents to JSON.
	 */
	public HashMap<String, String> mHashMap = new HashMap<String, String>();
	/**
	 * Holds one of the Constants STATE values; login relies on their numeric order.
	 */
	public int sdkState = Constants.STATE_DEFAULT;
	public boolean isLogining = false;
	public Activity mActivity;
	
	public abstract void initSdkCallBack();
	public abstract void doSdkInit(Activity activity, SdkParams sdkParams);
	public abstract void doSdkLogin();
	public abstract void doSdkPay(PaymentInfo paymentInfo, OrderInfo orderInfo);
	
	@Override
	public boolean isChannelSdk() {
		return true;
	}
	
	@Override
	public void init(Activity activity, SdkParams sdkParams) {
		LogUtil.info("init>>>>activity=" + activity);
		// Stored even when the call is then rejected because init is already running.
		mActivity = activity;
		if(sdkState == Constants.STATE_INITING){
			LogUtil.warning("The sdk is initing,return");
			return;
		}
		sdkState = Constants.STATE_INITING;
		// Runs before doSdkInit, so the subclass can set up its callbacks before init reports
		// back.
		initSdkCallBack();
		doSdkInit(mActivity, sdkParams);
	}
	
	@Override
	public void login() {
		LogUtil.info("login>>>>sdkState=" + sdkState);
		if(isLogining){
			LogUtil.warning("The sdk is logining");
			return;
		}
		// STATE_DEFAULT and STATE_INITING are both below STATE_INITED; while init is running the
		// redirected init returns at once, so login does nothing. After logout, state 4 passes
		// this check.
		if(sdkState < Constants.STATE_INITED){
			LogUtil.warning("The sdk is not inited,now to init the sdk");
			// Login does not resume after init finishes; the caller must call login again.
			init(PrinoTroSdk.getInstance().getActivity(), PrinoTroSdk.getInstance().getSdkParams());
			return;
		}
		isLogining = true;
		doSdkLogin();
	}
	
	@Override
	public void pay(PaymentInfo paymentInfo, OrderInfo orderInfo) {
		LogUtil.info("pay>>>>sdkState=" + sdkState);
		// Any state other than STATE_LOGINED, including STATE_LOGOUT, sends the user to login and
		// drops this payment request.
		if(sdkState != Constants.STATE_LOGINED){
			LogUtil.warning("Current user is not login,now to login");
			login();
			return;
		}
		doSdkPay(paymentInfo, orderInfo);
	}

	@Override
	public void onCreate() {
		
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		// Clears the flag each time the host activity resumes, so a login whose callback never
		// arrives does not block later login calls.
		isLogining = false;
	}

	@Override
	public void onStop() {
		
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onRestart() {
		
	}

	@Override
	public void onBackPressed() {
		
	}

	@Override
	public void onNewIntent(Intent intent) {
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	@Override
	public String getExtPayInfo() {
		return Utils.hashMapToJson(mHashMap);
	}
	
	@Override
	public void submitExtraData(RoleInfo roleInfo) {
		LogUtil.warning("submitExtraData>>>>" + roleInfo);		
	}
	
	@Override
	public void logout() {
		LogUtil.info("logout>>>>");	
		onSdkLogoutGame();
	}
	
	@Override
	public void exit() {
		LogUtil.info("exit>>>>");
		// Uses the shared exit dialog instead of a channel-specific exit.
		PrinoTroSdk.getInstance().showExitDialog();
	}
	
	@Override
    public void onAuthFinish(LoginResult loginResult) {
		
	}
	
	@Override
	public void checkRealName(){
		ShiMingManager.getInstance().checkRealName(mActivity, new ShiMingManager.RealNameCallback() {
			
			@Override
			public void onRealNameFinish(int userAge) {
				onSdkRealNameResult(userAge);
			}
		});
	}
	
	//SDK回调事件
	
	public void onSdkInitSuccess(){
		LogUtil.info("onInitSuccess>>>>");
		sdkState = Constants.STATE_INITED;
		PrinoTroSdk.getInstance().onSdkInitSuccess();
	}
	
	public void onSdkInitFail(String errorMsg){
		LogUtil.info("onSdkInitFail>>>>" + errorMsg);
		// Returns to STATE_DEFAULT so a later init or login can try again.
		sdkState = Constants.STATE_DEFAULT;
		PrinoTroSdk.getInstance().onSdkInitFail(errorMsg);
	}
	
	public void onSdkLoginSuccess(HashMap<String, String> userInfo){
		LogUtil.info("onSdkLoginSuccess>>>>");
		sdkState = Constants.STATE_LOGINED;
		// The state is set before forwarding, so a listener that reacts to the login, for example
		// by calling pay, already sees STATE_LOGINED.
		PrinoTroSdk.getInstance().onSdkLoginSuccess(userInfo);
		isLogining = false;
	}
	
	public void onSdkLoginFail(String errorMsg){
		// sdkState stays as it was, so a later login retries without running init again.
		LogUtil.info("onSdkLoginFail>>>>" + errorMsg);
		PrinoTroSdk.getInstance().onSdkLoginFail(errorMsg);
		isLogining = false;
	}
	
	public void onSdkPayFinish(String result){
		LogUtil.info("onSdkPayFinish>>>>" + result);
		PrinoTroSdk.getInstance().onPayFinish(result);
	}
	
	public void onSdkPayFail(String result){
		LogUtil.info("onSdkPayFail>>>>" + result);
		PrinoTroSdk.getInstance().onPayFail(result);
	}
	
	public void onSdkLogoutGame(){
		LogUtil.info("onSdkLogoutGame>>>>");
		PrinoTroSdk.getInstance().onSdkLogout();
		// Set after forwarding; a later pay then routes to login again.
		sdkState = Constants.STATE_LOGOUT;
	}
	
	public void onSdkExitGame(){
		LogUtil.info("onSdkExitGame>>>>");
		PrinoTroSdk.getInstance().onSdkExit();
	}
	
	public void onSdkRealNameResult(int userAge){
		LogUtil.info("onSdkRealNameResult>>>>userAge=" + userAge);
		PrinoTroSdk.getInstance().onSdkRealNameResult(userAge);
	}
}
