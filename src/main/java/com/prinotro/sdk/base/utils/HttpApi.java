/*
 * Absolute endpoint URLs, each built at class load by joining HOST with a fixed path. For example,
 * ACTION_FUSIONINIT becomes HOST followed by "/Api/Common/FusionInit". Editing HOST moves every
 * endpoint together, since each constant includes it.
 */
package com.prinotro.sdk.base.utils;

public class HttpApi {
	public static final String HOST = "https://api.sdk-host.example";
	public static final String ACTION_FUSIONINIT = HOST + "/Api/Common/FusionInit";// 融合版初始化
	public static final String ACTION_FUSIONLOGIN = HOST + "/Api/Common/FusionLogin";// 融合版登录
	public static final String ACTION_FUSIONPAY = HOST + "/Api/Member/FusionPay";// 融合支付
	public static final String ACTION_ROLEINFO = HOST + "/Api/Rolemember/Roleinfo";// 角色信息
    public static final String ACTION_SHIMING=HOST+"/Api/Member/IsshimingNew";//实名制
    public static final String ACTION_TIMELIMIT=HOST+"/Api/Member/validtime";
    public static final String ACTION_VERIFYPAY=HOST+"/Api/Member/verifypay";
}
