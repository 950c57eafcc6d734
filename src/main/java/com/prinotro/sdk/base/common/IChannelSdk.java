/*
 * Contract for a channel SDK: the game-facing calls init, login, pay, logout and exit, and
 * forwards of activity lifecycle events. BaseSdk implements it and adds shared state checks.
 */
package com.prinotro.sdk.base.common;

import android.app.Activity;
import android.content.Intent;

import com.prinotro.sdk.base.model.LoginResult;
import com.prinotro.sdk.base.model.OrderInfo;
import com.prinotro.sdk.base.model.PaymentInfo;
import com.prinotro.sdk.base.model.RoleInfo;
import com.prinotro.sdk.base.model.SdkParams;

/**
 * 渠道sdk回调接口
 *
 */

public interface IChannelSdk {
	
	public void init(Activity activity, SdkParams sdkParams);
	
	public void login();
	
	public void pay(PaymentInfo paymentInfo, OrderInfo orderInfo);
	
	public void logout();
	
	public void exit();
	
	/**
	 * BaseSdk returns true.
	 */
	public boolean isChannelSdk();
	
	public String getExtPayInfo();
	
	public void submitExtraData(RoleInfo roleInfo);
	
	/**
	 * BaseSdk leaves this empty.
	 */
	public void onAuthFinish(LoginResult loginResult);
	
	public void checkRealName();
	
	public void onCreate();
	
	public void onStart();
	
	public void onStop();
	
	public void onRestart();
	
	public void onPause();
	
	public void onResume();
	
	public void onBackPressed();
	
	public void onDestroy();
	
	public void onNewIntent(Intent intent);
	
	public void onActivityResult(int requestCode, int resultCode, Intent data);
}
