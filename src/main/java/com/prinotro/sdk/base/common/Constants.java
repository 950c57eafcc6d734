/*
 * Shared constants: the SDK state codes used by BaseSdk, asset and config file names, keys for
 * game parameters, class names for the channel Application and SDK, and the intent action that
 * opens the game.
 */
package com.prinotro.sdk.base.common;

public class Constants {
	
	public final static String SYAPP_VER = "3.0";
	public final static String VERSION_NAME = "1.0.2";
	public final static String LAST_UPDATE_TIME = "2020-3-13";
	
	/**
	 * Ordered codes: BaseSdk compares them with less-than, so STATE_INITED must stay above
	 * STATE_DEFAULT and STATE_INITING.
	 */
	public final static int STATE_DEFAULT = 0;
	public final static int STATE_INITING = 1;
	public final static int STATE_INITED = 2;
	public final static int STATE_LOGINED = 3;
	public final static int STATE_LOGOUT = 4;
	
	
	
	public final static String SPLASH_DIR = "prinotro_splash";//闪屏目录名称
	public final static String PREFS_FILE = "prinotro_device_id.xml";//设备ID存储文件名称
	public final static String DEVICE_ID = "device_id";//设备ID
	public final static String PROPERTIES_NAME = "prinotro_game.properties";//配置文件
	
	public final static String APPID = "PrinoTro_AppId";//AppId
	public final static String APPKEY = "PrinoTro_AppKey";//AppKey
	public final static String VERSION = "PrinoTro_Version";//游戏版本号
	public final static String SUBID = "PrinoTro_SubId";//SubId
	public final static String AGENT = "PrinoTro_Agent";//推广渠道
	public final static String CHANNELID = "PrinoTro_ChannelId";//渠道编号
	public final static String ISLANDSCAPE = "PrinoTro_IsLandscape";//true 表示横屏 false 表示竖屏
	public final static String DYNAMIC_PERMISSIONS = "PrinoTro_Dynamic_Permissions";//申请权限配置项
	
	public final static String CHANNEL = "Sytxchannel";//渠道标识
	
	public final static String CHANNEL_SDK_APPLICATION_NAME = "com.prinotro.sdk.channel.ChannelApplication";//渠道Application类名
	public final static String CHANNEL_SDK_NAME = "com.prinotro.sdk.channel.ChannelSdk";//渠道SDK类名
	
	public final static String ENCODING_UTF8 = "UTF-8";
	
	/**
	 * SplashActivity starts this action limited to the app's own package, so the game activity
	 * needs an intent filter for it.
	 */
	public final static String GAME_ACTION_NAME = "prinotro.game.MAIN";
	
	public final static String TAG = "InfoPrinoTroAny";
	public final static String LOG_DIR = "PrinoTroAny";//日志目录
	public final static String PERMISSION_FILE = "prinotro_permission.txt";
	
}
