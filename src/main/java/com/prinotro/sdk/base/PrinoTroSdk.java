/*
 * Singleton between the game and a channel SDK loaded by class name, relaying lifecycle, init,
 * login, payment, role data, logout and exit. onProxyAttachBaseContext loads config and the
 * channel classes, so it has to run before init. Init then forwards onCreate, may ask for runtime
 * permissions, and starts both the server init and the channel init. The game hears initSuccess
 * only once onAnySdkInitSuccess with a true result and onSdkInitSuccess have both arrived, in
 * either order. Login runs channel login, server auth, handleAuthResult, an optional real-name
 * check and onAuthFinish. Payment runs optional order creation, real-name and pay-limit checks,
 * and then channel pay on the UI thread.
 */
package com.prinotro.sdk.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.prinotro.sdk.base.common.Constants;
import com.prinotro.sdk.base.common.IActivityCallback;
import com.prinotro.sdk.base.common.IApplicationListener;
import com.prinotro.sdk.base.common.IChannelSdk;
import com.prinotro.sdk.base.common.ISdkEventListener;
import com.prinotro.sdk.base.manager.GameTimeManager;
import com.prinotro.sdk.base.manager.InitManager;
import com.prinotro.sdk.base.manager.LoginManager;
import com.prinotro.sdk.base.manager.PayManager;
import com.prinotro.sdk.base.manager.RoleInfoManager;
import com.prinotro.sdk.base.manager.ShiMingManager;
import com.prinotro.sdk.base.model.GameConfig;
import com.prinotro.sdk.base.model.InitResult;
import com.prinotro.sdk.base.model.LoginResult;
import com.prinotro.sdk.base.model.OrderInfo;
import com.prinotro.sdk.base.model.PaymentInfo;
import com.prinotro.sdk.base.model.RoleInfo;
import com.prinotro.sdk.base.model.SdkParams;
import com.prinotro.sdk.base.model.UserInfo;
import com.prinotro.sdk.base.utils.DeviceInfo;
import com.prinotro.sdk.base.utils.LogUtil;
import com.prinotro.sdk.base.utils.Utils;
import com.sytx.sdk.any.permission.MyPermission;
import com.sytx.sdk.any.permission.OnPermissionCallBack;

import java.util.HashMap;
import java.util.List;

public class PrinoTroSdk implements IActivityCallback {

	private static PrinoTroSdk instance;

	private Application mApplication;
	private Activity mActivity;
	private ISdkEventListener mSdkEventListener;
	private IChannelSdk mChannelSdk; // 渠道sdk的接口，每个渠道sdk都需要实现这个接口
	private IApplicationListener mApplicationListener;
	private LoadingDialog mLoadingDialog;
	private SdkParams mSdkParams;
	private DeviceInfo mDeviceInfo;
	private RoleInfo mRoleInfo;
	private LoginResult mLoginResult;
	private GameConfig mGameConfig;
	private InitResult mInitResult;
	/**
	 * Set only by onSdkInitSuccess; onSdkInitFinish needs it and isAnySdkInited both true before
	 * it tells the game initSuccess.
	 */
	private boolean isChannelSdkInited = false;
	/**
	 * Copies the result flag of the last server init reply, so a failed reply sets it back to
	 * false.
	 */
	private boolean isAnySdkInited = false;
	private boolean isChannelSdk = true; // 是否为融合版服务器的sdk
	/**
	 * These three start false and are filled from the server init result in onAnySdkInitSuccess,
	 * so the real-name, pay-limit and play-time steps are skipped until that reply arrives.
	 */
	private boolean isRealName = false; // 是否实名
	private boolean isPayLimit = false; // 是否限额
	private boolean isTimeLimit = false; // 是否时间限制

	/**
	 * The first use is attachBaseContext when PrinoTroApplication is the app's Application.
	 */
	public static PrinoTroSdk getInstance() {
		// The outer check skips locking once the instance exists. The inner check, under the class
		// lock, stops a thread that waited on the lock from building a second instance.
		if (instance == null) {
			synchronized (PrinoTroSdk.class) {
				if (instance == null) {
					instance = new PrinoTroSdk();
				}
			}
		}
		return instance;
	}

	public PrinoTroSdk() {
		// These models start non-null, so setters on mGameConfig work in initPhoneInfo and
		// initGameConfig before any server reply.
		mLoginResult = new LoginResult();
		mGameConfig = new GameConfig();
		mInitResult = new InitResult();
		Log.w("sdkinfo", "当前SDK版本为：" + Constants.VERSION_NAME);
		Log.w("sdkinfo", "更新时间：" + Constants.LAST_UPDATE_TIME);
	}

	/**
	 * 初始化sdk
	 * 
	 * @param activity
	 *            activity
	 * @param listener
	 *            sdk监听
	 */
	public void init(Activity activity, ISdkEventListener listener) {
		LogUtil.warning("init>>>>>>>>>>>>>>>>");
		// The activity stored here is used later for dialogs, toasts, permission requests and
		// UI-thread posts, so login, pay and the exit dialog need init to have run first.
		this.mActivity = activity;
		this.mSdkEventListener = listener;

		// 向渠道SDK传递生命周期
		onCreate();

		// 检查android权限并初始化
		checkPermissionAndInit();
	}

	/**
	 * 检查权限，判断是否需要动态申请权限
	 */
	private void checkPermissionAndInit() {
		LogUtil.warning("checkPermissionAndInit>>>>>>>>>>>>>>>>");
		// Reads mSdkParams, which initGameConfig fills from onProxyAttachBaseContext, so that call
		// has to come first.
		final boolean isDynamicPermissions = mSdkParams
				.getBoolean(Constants.DYNAMIC_PERMISSIONS);
		if (isDynamicPermissions) {
			Log.w("sdkinfo", "开启动态权限申请");
		}
		// Runtime permissions exist only from Android 6.0 (M). On older versions, or with the flag
		// off, init goes straight on.
		if (isDynamicPermissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Log.w("sdkinfo", "开始进行动态权限申请");
			requestPermissions();
		} else {
			initSdk();
		}
	}

	/**
	 * 开始申请运行时权限
	 */
	private void requestPermissions() {
		LogUtil.warning("requestPermissions");
		List<String> permissions = Utils.getPermissionList(mActivity);
		// A null or empty list from Utils means there is nothing to ask for, so init proceeds at
		// once.
		if (permissions == null || permissions.size() == 0) {
			initSdk();
			return;
		}
		// initSdk runs only from onGrantedAll. If any permission is denied, init never starts and
		// only a toast or a log follows.
		MyPermission.with(mActivity)
				.request(permissions, true, new OnPermissionCallBack() {
					@Override
					public void onRationale(List<String> denied) {
						LogUtil.warning("requestPermissions>>>>>>>onRationale="
								+ denied);
						String info = "当前应用缺少必要权限，请到手机设置界面开启所需权限";
						showToast(info);
					}

					@Override
					public void onGranted(List<String> granted) {
						LogUtil.warning("requestPermissions>>>>>>>onGranted="
								+ granted);
					}

					@Override
					public void onDenied(List<String> denied) {
						LogUtil.warning("requestPermissions>>>>>>>denied="
								+ denied);
					}

					@Override
					public void onGrantedAll() {
						LogUtil
								.warning("requestPermissions>>>>>>>onGrantedAll>>>>>获取到全部权限，初始化sdk");
						// 权限申请完毕后，开始进行初始化工作
						initSdk();
					}
				});
	}

	/**
	 * 开始初始化sdk
	 */
	private void initSdk() {
		// With no channel SDK, only the server init runs and the game hears initFail: initSuccess
		// needs onSdkInitSuccess from the channel.
		initPhoneInfo(mActivity);
		InitManager.init();
		if (mChannelSdk == null) {
			LogUtil.warning("The channel sdk init fail");
			onSdkInitFail("The channel sdk init fail");
		} else {
			// The channel reports back through onSdkInitSuccess. The game still waits for the
			// server reply before initSuccess.
			mChannelSdk.init(mActivity, mSdkParams);
		}
	}

	/**
	 * 获取当前设备信息
	 * 
	 * @param context
	 *            context
	 */
	public void initPhoneInfo(Context context) {
		// 获取当前设备信息
		mDeviceInfo = new DeviceInfo(context);
		// 获取合作公司渠道号
		mGameConfig.setAgent(Utils.getAgent(context));
	}

	/**
	 * 从配置文件中获取游戏信息
	 * 
	 * @param context
	 *            context
	 */
	private void initGameConfig(Context context) {
		// Every later read of a config key comes from this object, including the permission flag
		// and the params passed to the channel init.
		mSdkParams = Utils.getSdkParams(context);
		mGameConfig.setAppId(mSdkParams.getInt(Constants.APPID));
		mGameConfig.setAppKey(mSdkParams.getString(Constants.APPKEY));
		mGameConfig.setChannelId(mSdkParams.getInt(Constants.CHANNELID)); // 此配置为手游的渠道号
		mGameConfig.setSubId(mSdkParams.getInt(Constants.SUBID));
		mGameConfig.setLandscape(mSdkParams.getBoolean(Constants.ISLANDSCAPE));
	}

	/**
	 * 代理application初始化
	 * 
	 * @param application
	 *            application
	 * @param context
	 *            context
	 */
	public void onProxyAttachBaseContext(Application application, Context context) {
		// Order matters: config first, then the channel SDK (which sets isChannelSdk), then the
		// channel application listener, and only then that listener's attach hook, which gets the
		// application stored here.
		this.mApplication = application;
		// 获取游戏配置
		initGameConfig(context);
		// 实例化channelSdk
		initChannelSdk();
		// 实例化channelApplication
		initChannelApplication();
		// 向渠道sdk传递application的生命周期
		if (mApplicationListener != null) {
			mApplicationListener.onProxyAttachBaseContext(mApplication, context);
		}
	}

	/**
	 * 代理application
	 */
	public void onProxyCreate() {
		// Does nothing when the channel application class could not be loaded, since
		// initChannelApplication then leaves the listener null.
		if (mApplicationListener != null) {
			mApplicationListener.onProxyCreate(mApplication);
		}
	}

	/**
	 * 向渠道sdk传递application
	 * 
	 * @param config
	 *            Configuration
	 */
	public void onProxyConfigurationChanged(Configuration config) {
		if (mApplicationListener != null) {
			mApplicationListener.onProxyConfigurationChanged(mApplication,
					config);
		}
	}

	/**
	 * 获取渠道sdk的实例
	 */
	private void initChannelSdk() {
		try {
			// Needs the named class to exist, implement IChannelSdk and have a public no-arg
			// constructor. On any failure mChannelSdk stays null, and onSdkInitFail reaches the
			// game only if init has already set the listener.
			Class<?> channelSdkClass = Class
					.forName(Constants.CHANNEL_SDK_NAME);
			mChannelSdk = (IChannelSdk) channelSdkClass.newInstance();
			// isChannelSdk keeps its default true unless a channel instance is created and returns
			// otherwise.
			isChannelSdk = mChannelSdk.isChannelSdk();
		} catch (Exception e) {
			e.printStackTrace();
			onSdkInitFail("sdk init fail");
		}
	}

	/**
	 * 获取渠道sdk的ApplicationListener
	 */
	private void initChannelApplication() {
		try {
			Class<?> channelApplicationClass = Class
					.forName(Constants.CHANNEL_SDK_APPLICATION_NAME);
			// On failure only the stack trace is printed, and the three proxy methods skip the
			// listener.
			mApplicationListener = (IApplicationListener) channelApplicationClass
					.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * sdk初始化结果回调
	 * 
	 * @param result
	 */
	public void onAnySdkInitSuccess(InitResult result) {
		LogUtil.info("onAnySdkInitSuccess>>>>>" + result);
		// Handles failed replies too. The flags below are copied whatever the result, while the
		// session id and token are stored only on success with a listener set.
		mInitResult = result;
		isAnySdkInited = result.result;
		isRealName = result.isShiming();
		isPayLimit = result.isPayfloat();
		isTimeLimit = result.isOnlinefloat();
		if (mSdkEventListener != null) {
			if (result.result) {
				mGameConfig.setSessid(result.getSessid());
				mGameConfig.setToken(result.getToken());
			} else {
				mSdkEventListener.initFail(result.msg);
			}
		}
		// Runs for both outcomes. With a false result it just logs and returns, so a failed reply
		// never leads to initSuccess.
		onSdkInitFinish();
	}

	/**
	 * sdk初始化结果回调
	 * 
	 * @param msg
	 */
	public void onAnySdkInitFail(String msg) {
		if (mSdkEventListener != null) {
			mSdkEventListener.initFail(msg);
		}
	}

	public void onSdkInitSuccess() {
		LogUtil.warning("onSdkInitSuccess>>>>>>>>>>>>>>>>");
		// Channel half of the init handshake. Example: the channel finishes first, so
		// isAnySdkInited is false and onSdkInitFinish returns; a later successful server reply
		// finds both flags true and sends initSuccess.
		isChannelSdkInited = true;
		onSdkInitFinish();
	}

	public void onSdkInitFinish() {
		if (!isAnySdkInited) {
			LogUtil.warning("any sdk is not init");
			return;
		}
		if (!isChannelSdkInited) {
			LogUtil.warning("channel sdk is not init");
			return;
		}
		LogUtil.warning("all sdk init success");
		// Each call that finds both flags true sends initSuccess, so a repeated success callback
		// reaches the game again.
		if (mSdkEventListener != null) {
			mSdkEventListener.initSuccess();
		}
	}

	public void onSdkInitFail(String msg) {
		if (mSdkEventListener != null) {
			mSdkEventListener.initFail(msg);
		}
	}

	/**
	 * 渠道sdk实名制回调
	 * 
	 * @param age
	 */
	public void onSdkRealNameResult(int age) {
		if (mSdkEventListener != null) {
			mSdkEventListener.realNameResult(age);
		}
		// The play-time limit starts only in server-backed mode, for an age under 18, with the
		// server's time-limit flag on.
		if (isChannelSdk && age < 18 && isTimeLimit) {
			// 未成年，并且开启了时间限制，则游戏开启限制
			int playerDuration = 0;
			String data = getExtPayInfo();
			// Example: "PlayerDuration=120" gives 120. Any other text, or a non-number after the
			// prefix, leaves 0, and the timer still starts with 0.
			if (data.startsWith("PlayerDuration=")) {
				try {
					data = data.replace("PlayerDuration=", "");
					playerDuration = Integer.parseInt(data);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			GameTimeManager.getInstance().startGame(mActivity,
					playerDuration);

		}
	}

	public void onSdkLoginSuccess(HashMap<String, String> map) {
		// 开始登录流程
		String data = Utils.hashMapToJson(map);
		// The loading dialog stays up until handleAuthResult dismisses it.
		showDialog();
		// The channel's login fields reach the server as one JSON string built from the map.
		LoginManager.auth(data);
	}

	public void onSdkLoginFail(String msg) {
		// Calls the listener with no null check, so init must have set it.
		mSdkEventListener.loginFail(msg);
	}

	/**
	 * 显示加载框
	 */
	private void showDialog() {
		// Both dialog helpers post to the UI thread so callers on any thread can use them. The
		// dialog is built once, for the activity current at that time, and then reused.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mLoadingDialog == null) {
					mLoadingDialog = new LoadingDialog(mActivity);
				}
				mLoadingDialog.show();
			}
		});
	}

	/**
	 * 关闭加载框
	 */
	private void dismissDialog() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mLoadingDialog != null) {
					mLoadingDialog.dismiss();
				}
			}
		});
	}

	/**
	 * auth流程结束
	 * 
	 * @param loginResult
	 */
	public void onAuthFinish(LoginResult loginResult) {
		LogUtil.info("onAuthFinish>>>>>" + loginResult);
		mLoginResult = loginResult;
		// 渠道sdk可能需要uid等信息
		if (mSdkEventListener != null) {
			// A null or failed result becomes loginFail with a fixed message. The channel still
			// gets onAuthFinish in every case, even with null.
			if (mLoginResult != null && mLoginResult.getResult()) {
				UserInfo info = new UserInfo();
				info.setGametoken(loginResult.getGametoken());
				info.setMsg(loginResult.getMsg());
				// The session id comes from the server init reply kept in mGameConfig, not from
				// the login result.
				info.setSessid(mGameConfig.getSessid());
				info.setTime(loginResult.getTime());
				info.setUid(loginResult.getUid());
				mSdkEventListener.loginSuccess(info);
			} else {
				mSdkEventListener.loginFail("auth fail");
			}
		}
		if (mChannelSdk != null) {
			// 向渠道sdk传递登录信息
			mChannelSdk.onAuthFinish(loginResult);
		}
	}

	/**
	 * auth结果处理
	 * 
	 * @param loginResult
	 */
	public void handleAuthResult(final LoginResult loginResult) {
		LogUtil.info("handleAuthResult>>>>>isRealName=" + isRealName);
		// Dismissed first, so the dialog from onSdkLoginSuccess closes on every outcome, failure
		// included.
		dismissDialog();
		mLoginResult = loginResult;
		if (mLoginResult == null || !mLoginResult.getResult()) {
			onAuthFinish(loginResult);
			return;
		}
		// When the server enabled real-name, onAuthFinish waits for the check's callback, which
		// first reports the age through onSdkRealNameResult.
		if (isRealName) {
			// 开启了实名制流程
			ShiMingManager.getInstance().checkRealName(mActivity,
					new ShiMingManager.RealNameCallback() {
						@Override
						public void onRealNameFinish(int age) {
							onSdkRealNameResult(age);
							onAuthFinish(loginResult);
						}
					});
		} else {
			// 未开启实名制流程
			onAuthFinish(loginResult);
		}
	}

	/**
	 * auth流程结束
	 * 
	 * @param userInfo
	 */
	public void onAuthSuccess(UserInfo userInfo) {
		if (mSdkEventListener != null) {
			mSdkEventListener.loginSuccess(userInfo);
		}
	}

	/**
	 * 创建订单完成
	 * 
	 * @param paymentInfo
	 * @param orderInfo
	 */
	public void onCreateOrderSuccess(final PaymentInfo paymentInfo,
			final OrderInfo orderInfo) {
		// Both server-backed mode and the real-name flag are needed here. Only this branch goes on
		// to checkPayLimit; the other calls sdkPay directly. In non-server mode the order is null.
		if (isChannelSdk && isRealName) {
			// 需要实名制，并且判断是否需要弹窗
			ShiMingManager.getInstance().checkRealName(mActivity,
					new ShiMingManager.RealNameCallback() {
						@Override
						public void onRealNameFinish(int age) {
							onSdkRealNameResult(age);
							checkPayLimit(paymentInfo, orderInfo);
						}
					});
		} else {
			sdkPay(paymentInfo, orderInfo);
		}
	}

	/**
	 * 判断是否开启订单限额限制
	 * 
	 * @param paymentInfo
	 * @param orderInfo
	 */
	public void checkPayLimit(final PaymentInfo paymentInfo,
			final OrderInfo orderInfo) {
		// With the limit on, payment goes ahead only when PayManager answers true. A false answer
		// ends the flow with payFail to the game.
		if (isPayLimit) {
			PayManager.getInstance().checkPayLimit(mActivity,
					paymentInfo.getAmount(),
					new PayManager.Callback() {

						@Override
						public void onResult(boolean topay) {
							if (topay) {
								sdkPay(paymentInfo, orderInfo);
							} else {
								onPayFail("pay limit");
							}
						}
					});
		} else {
			sdkPay(paymentInfo, orderInfo);
		}
	}

	/**
	 * 实际调用各种支付渠道的地方
	 * 
	 * @param paymentInfo
	 * @param orderInfo
	 */
	public void sdkPay(final PaymentInfo paymentInfo, final OrderInfo orderInfo) {
		// Without an activity the call returns and no pay result reaches the game.
		if (mActivity != null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mChannelSdk != null) {
						mChannelSdk.pay(paymentInfo, orderInfo);
					} else {
						onPayFail("The channel sdk is null");
					}
				}
			});
		}
	}

	/**
	 * 创建订单失败
	 */
	public void onCreateOrderFail() {
		if (mSdkEventListener != null) {
			mSdkEventListener.payFail("create order fail");
		}
	}

	/**
	 * 支付完成
	 * 
	 * @param amount
	 *            支付完成，sdk回调
	 */
	public void onPayFinish(String amount) {
		if (mSdkEventListener != null) {
			mSdkEventListener.payFinish(amount);
		}
	}

	/**
	 * 支付失败，sdk回调
	 * 
	 * @param msg
	 */
	public void onPayFail(String msg) {
		if (mSdkEventListener != null) {
			mSdkEventListener.payFail(msg);
		}
	}

	/**
	 * 注销完成，sdk回调
	 */
	public void onSdkLogout() {
		if (mSdkEventListener != null) {
			mSdkEventListener.logout();
		}
	}

	/**
	 * 退出完成，sdk回调
	 */
	public void onSdkExit() {
		// The play timer is started only in server-backed mode, so only then is it stopped here.
		if (isChannelSdk) {
			// 退出游戏，结束游戏计时器
			GameTimeManager.getInstance().onGameExit();
		}
		// Sends the last role from submitExtraData again with the exit scene, to the server and
		// the channel. It is skipped if no role was ever submitted.
		if (mRoleInfo != null) {
			mRoleInfo.setScene_Id(RoleInfo.SCENE_EXIT_GAME);
			submitExtraData(mRoleInfo);
		}
		if (mSdkEventListener != null) {
			mSdkEventListener.exit();
		}
	}

	/**
	 * 登录
	 */
	public void login() {
		LogUtil.warning("login>>>>>>>>>>>>>>>>");
		if (mChannelSdk != null) {
			mChannelSdk.login();
		} else {
			LogUtil.warning("The channel sdk is null");
		}
	}

	/**
	 * 支付
	 * 
	 * @param paymentInfo
	 *            支付订单的信息
	 */
	public void pay(PaymentInfo paymentInfo) {
		LogUtil.info("pay>>>>" + paymentInfo);
		// 支付流程中，需要先在服务器请求订单号，待订单生成后，然后在请求支付
		if (isChannelSdk) {
			// 融合版，需要先向服务器请求订单号
			PayManager.createOrder(paymentInfo);
		} else {
			// 非融合版，直接调用渠道支付
			onCreateOrderSuccess(paymentInfo, null);
		}
	}

	/**
	 * 登陆后调用此方法上传角色相关属性
	 * 
	 * @param roleInfo
	 */
	public void submitExtraData(RoleInfo roleInfo) {
		// Kept so that onSdkExit can send it again with the exit scene.
		mRoleInfo = roleInfo;
		LogUtil.info("submitExtraData>>>>" + roleInfo);
		RoleInfoManager.submitRoleInfo(roleInfo);
		if (mChannelSdk != null) {
			mChannelSdk.submitExtraData(roleInfo);
		} else {
			LogUtil.warning("The channel sdk is null");
		}
	}

	/**
	 * 注销
	 */
	public void logout() {
		if (mChannelSdk != null) {
			mChannelSdk.logout();
		} else {
			LogUtil.warning("The channel sdk is null");
		}
	}

	/**
	 * 实名制
	 */
	public void checkRealName() {
		if (mChannelSdk != null) {
			mChannelSdk.checkRealName();
		} else {
			LogUtil.warning("The channel sdk is null");
		}
	}

	/**
	 * 退出
	 */
	public void exit() {
		if (mChannelSdk != null) {
			mChannelSdk.exit();
		} else {
			LogUtil.warning("The channel sdk is null");
		}
	}

	public void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setMessage("是否退出游戏");
		builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				// Confirming runs the same path as a channel exit callback. The neutral button
				// only closes the dialog.
				onSdkExit();
			}
		});
		builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});
		builder.show();
	}

	public DeviceInfo getDeviceInfo() {
		return mDeviceInfo;
	}

	public GameConfig getGameConfig() {
		return mGameConfig;
	}

	public String getExtPayInfo() {
		// Returns empty text when no channel is loaded or its call throws. onSdkRealNameResult
		// reads it for the PlayerDuration= prefix.
		String data = "";
		try {
			if (mChannelSdk != null) {
				data = mChannelSdk.getExtPayInfo();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	public LoginResult getLoginResult() {
		return mLoginResult;
	}

	public InitResult getmInitResult() {
		return mInitResult;
	}

	public void setmInitResult(InitResult mInitResult) {
		this.mInitResult = mInitResult;
	}

	public Application getApplication() {
		return mApplication;
	}

	public Activity getActivity() {
		return mActivity;
	}

	public SdkParams getSdkParams() {
		return mSdkParams;
	}

	public void logInfo(String msg) {
		LogUtil.info(msg);
	}

	public void showToast(String msg) {
		Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
	}

	public boolean isRealName() {
		// Reads the stored init result, not the isRealName field. Both match after
		// onAnySdkInitSuccess, but setmInitResult changes only this one.
		boolean b = false;
		if (mInitResult != null) {
			b = mInitResult.isShiming();
		}
		return b;
	}

	@Override
	public void onCreate() {
		LogUtil.info("onCreate");
		// init calls this before the permission check and the channel init, so the channel sees
		// onCreate before its own init.
		if (mChannelSdk != null) {
			mChannelSdk.onCreate();
		} else {
			LogUtil.warning("The channel sdk is null");
		}
	}

	@Override
	public void onStart() {
		LogUtil.info("onStart");
		if (mChannelSdk != null) {
			mChannelSdk.onStart();
		} else {
			LogUtil.warning("The channel sdk is null");
		}
	}

	@Override
	public void onPause() {
		LogUtil.info("onPause");
		if (mChannelSdk != null) {
			mChannelSdk.onPause();
		} else {
			LogUtil.warning("The channel sdk is null");
		}
		// The game timer pauses and resumes with the activity, whether or not a channel is loaded.
		GameTimeManager.getInstance().onGamePause();
	}

	@Override
	public void onResume() {
		LogUtil.info("onResume");
		if (mChannelSdk != null) {
			mChannelSdk.onResume();
		} else {
			LogUtil.warning("The channel sdk is null");
		}
		GameTimeManager.getInstance().onGameResume();
	}

	@Override
	public void onStop() {
		LogUtil.info("onStop");
		if (mChannelSdk != null) {
			mChannelSdk.onStop();
		} else {
			LogUtil.warning("The channel sdk is null");
		}
	}

	@Override
	public void onDestroy() {
		LogUtil.info("onDestroy");
		// The timer is stopped on each destroy, before the channel is told.
		GameTimeManager.getInstance().onGameExit();
		if (mChannelSdk != null) {
			mChannelSdk.onDestroy();
		} else {
			LogUtil.warning("The channel sdk is null");
		}
	}

	@Override
	public void onRestart() {
		LogUtil.info("onRestart");
		if (mChannelSdk != null) {
			mChannelSdk.onRestart();
		} else {
			LogUtil.warning("The channel sdk is null");
		}
	}

	@Override
	public void onBackPressed() {
		LogUtil.info("onBackPressed");
		if (mChannelSdk != null) {
			mChannelSdk.onBackPressed();
		} else {
			LogUtil.warning("The channel sdk is null");
		}
	}

	@Override
	public void onNewIntent(Intent newIntent) {
		LogUtil.info("onNewIntent");
		if (mChannelSdk != null) {
			mChannelSdk.onNewIntent(newIntent);
		} else {
			LogUtil.warning("The channel sdk is null");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.info("onActivityResult");
		if (mChannelSdk != null) {
			mChannelSdk.onActivityResult(requestCode, resultCode, data);
		} else {
			LogUtil.warning("The channel sdk is null");
		}
	}

}
