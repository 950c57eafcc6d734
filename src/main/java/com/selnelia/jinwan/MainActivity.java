/*
 * Connects a Unity game to the PrinoTro SDK. Unity-facing calls such as Login, Pay and CreateRole
 * are passed to the SDK singleton, and SDK callbacks become messages back to Unity through
 * U3DInterface. After a successful login, the SDK's credentials are encoded with J8Util and posted
 * to the inherited httpUrl on a background thread, and the decoded reply goes to Unity as
 * ON_LOGIN. getRoleInfo builds the role data for SDK reports and payments from inherited role
 * fields. Activity lifecycle events are passed to the SDK after the superclass handles them.
 */
package com.selnelia.jinwan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.selnelia.common.CommonActivityWithJPush;
import com.selnelia.common.J8Util;
import com.selnelia.common.MessageType;
import com.selnelia.common.U3DInterface;
import com.prinotro.sdk.base.PrinoTroSdk;
import com.prinotro.sdk.base.common.ISdkEventListener;
import com.prinotro.sdk.base.model.PaymentInfo;
import com.prinotro.sdk.base.model.RoleInfo;
import com.prinotro.sdk.base.model.UserInfo;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends CommonActivityWithJPush {
	
	/**
	 * Protocol code sent in the login verification request.
	 */
	private String protocol = "22600";		
	/**
	 * Package id sent with login verification; it also starts the payment extension field.
	 */
	private String spackage = "22600001";	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers the listener once per activity creation, and later SDK results arrive through
		// its callbacks.
		initSdk();
	}

	private void initSdk(){
		PrinoTroSdk.getInstance().init(this, new ISdkEventListener() {//注册并监听SDK登陆，支付，初始化状态回调
			
			@Override
			public void realNameResult(int age) {
			}
			
			@Override
			public void payFinish(String ext) {
				Print("支付完成");
			}

			@Override
			public void payFail(String ext) {
				Print("支付失败");
			}

			@Override
			public void logout() {
				Print("注销");
				U3DInterface.SendMessage(MessageType.ON_LOGOUT,"");
			}

			@Override
			public void loginSuccess(UserInfo uinfo) {
				// Copied into finals so the worker thread below can capture them.
				final String uid=uinfo.getUid();
				final String ssid=uinfo.getSessid();
				final String token=uinfo.getGametoken();
				final String time=uinfo.getTime();
				Log.e("Login S", "uid："+uid+"；  time："+time);
				// 提交给php去验证
				new Thread(new Runnable() {

					// Runs off the callback thread because the POST to httpUrl blocks until the
					// server answers.
					@Override
					public void run() {
						JSONObject jObject = null;
						try {
							jObject = new JSONObject();
							jObject.put("protocol", protocol);
							jObject.put("uid", uid);
							jObject.put("token", token);
							jObject.put("time", time);
							jObject.put("sessid", ssid);
							jObject.put("package", spackage);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						String userInfo = jObject.toString();
						// The request is encoded and the reply decoded with J8Util, so both
						// directions use the same scheme.
						String userInfoEncode = J8Util.encodeString(userInfo);
						
						Print("请求链接:" + httpUrl);
						Print("请求明文:" + userInfo);
						Print("请求密文:" + userInfoEncode);
						
						// 向PHP提交
						Map<String, String> params = new HashMap<String, String>();
						params.put("data", userInfoEncode);
						
						String result = J8Util.submitPostData(httpUrl, params,
								"utf-8");
						Print("PHP返回密文===" + result);
						Print("PHP返回明文===" + J8Util.decodeString(result));
						// Unity gets the decoded server reply unchanged as the ON_LOGIN payload.
						U3DInterface.SendMessage(MessageType.ON_LOGIN,
								J8Util.decodeString(result));
					}
				}).start();
			}

			@Override
			public void loginFail(String ext) {
				Print("登录失败");
			}

			@Override
			public void initSuccess() {
				Print("初始化成功");
			}

			@Override
			public void initFail(String ext) {
				Print("初始化失败");
			}

			@Override
			public void exit() {
				// System.exit is posted to the UI thread of Unity's current activity instead of
				// running inside the callback.
				UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						System.exit(0);
					}
				});
			}
		});
	}

	@Override
	public void Login() {
		super.Login();
		
		PrinoTroSdk.getInstance().login(); //登陆
	}
	
	@Override
	public void LoginOut() {
		super.LoginOut();
		PrinoTroSdk.getInstance().logout();//注销
	}

	@Override
	public void Exit() {
		// Only asks the SDK to exit on the UI thread; the exit() callback above ends the process.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PrinoTroSdk.getInstance().exit();//退出
			}
		});
	}

	@Override
	public void CreateRole(String data) {
		super.CreateRole(data);
		// The scene constants match the codes noted in getRoleInfo: create role 2, level up 4,
		// enter game 3.
		submitExtraData(RoleInfo.SCENE_CREATE_ROLE);
	}
	
	@Override
	public void UpdateLevel(int levelValue) {
		super.UpdateLevel(levelValue);
		submitExtraData(RoleInfo.SCENE_LEVEL_UP);
	}
	
	@Override
	public void UpdatePlayerInfo(String data) {
		super.UpdatePlayerInfo(data);
		submitExtraData(RoleInfo.SCENE_ENTER_GAME);
	}
	
	/**
	 * Reports a snapshot of the current role to the SDK, tagged with the given scene.
	 */
	public void submitExtraData(int type){
		RoleInfo roleInfo=getRoleInfo(type);
		PrinoTroSdk.getInstance().submitExtraData(roleInfo);//提交角色数据到SDK
	}


	@Override
	public void Pay(String data) {
		super.Pay(data);
		
		// Expects at least five space-separated fields, for example "600 1 A100 Gems p1", which
		// gives price 600, orderid A100, name Gems and productId p1. A space inside the name
		// shifts the later fields.
		String[] wPlayInfo=data.split(" ");
		int price = Integer.parseInt(wPlayInfo[0]);
		// The second field must still be an integer, or parseInt throws NumberFormatException.
		Integer.parseInt(wPlayInfo[1]);
		String orderid = wPlayInfo[2];
		String orderName = wPlayInfo[3];
		String productId = wPlayInfo[4];
		
		PaymentInfo payinfo = new PaymentInfo();
		payinfo.setAmount(price);
		payinfo.setOrderId(orderid);
		// Passed through the SDK unchanged, for example "22600001|" followed by roleId.
		payinfo.setExtension(spackage+"|"+roleId);// 透传字段
		payinfo.setProductId(productId);// 支付产品ID
		payinfo.setProductName(orderName);
		payinfo.setProductDesc(orderName);
		payinfo.setRatio(1);
		// Payments always attach an enter-game scene role snapshot.
		RoleInfo roleInfo=getRoleInfo(RoleInfo.SCENE_ENTER_GAME);
		payinfo.setRoleInfo(roleInfo);
		PrinoTroSdk.getInstance().pay(payinfo);//支付
	}
	
	/**
	 * roleLevel, balance, vip and roleCTime are inherited strings parsed with Integer.parseInt. A
	 * null or non-numeric value throws before the role is returned.
	 */
	public RoleInfo getRoleInfo(int type){
		RoleInfo roleInfo = new RoleInfo();
		roleInfo.setScene_Id(type);// 场景id:
								// 创建角色(传值2)
								// 角色升级(传值4)
								// 进入游戏(传值3)
		roleInfo.setRoleId(roleId); // 角色id
		roleInfo.setRoleName(roleName); // 角色名
		roleInfo.setRoleLevel(Integer.parseInt(roleLevel)); // 角色等级
		roleInfo.setServerId(zoneId); // 区服id
		roleInfo.setServerName(zoneName); // 区服昵称
		roleInfo.setBalance(Integer.parseInt(balance)); // 金额
		roleInfo.setVip(Integer.parseInt(vip)); // VIP等级
		roleInfo.setPartyName(partyName);
		roleInfo.setRoleCTime(Integer.parseInt(roleCTime)); // 创建时间
		// Seconds since the epoch, narrowed to int to fit the setter.
		roleInfo.setRoleLevelMTime((int)(System.currentTimeMillis() / 1000)); // 修改时间
		roleInfo.setReincarnateLevel(0);
		
		return roleInfo;
	}

	/**
	 * Each lifecycle hook runs the superclass first and then passes the same event to the SDK.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		PrinoTroSdk.getInstance().onStart();//生命周期
	}

	@Override
	protected void onResume() {
		super.onResume();
		PrinoTroSdk.getInstance().onResume();//生命周期
	}

	@Override
	protected void onPause() {
		super.onPause();
		PrinoTroSdk.getInstance().onPause();//生命周期
	}

	@Override
	protected void onStop() {
		super.onStop();
		PrinoTroSdk.getInstance().onStop();//生命周期
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PrinoTroSdk.getInstance().onDestroy();//生命周期
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		PrinoTroSdk.getInstance().onRestart();//生命周期
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		PrinoTroSdk.getInstance().onBackPressed();//生命周期
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PrinoTroSdk.getInstance().onNewIntent(intent);//生命周期
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		PrinoTroSdk.getInstance().onActivityResult(requestCode, resultCode, data);//生命周期
	}

}
