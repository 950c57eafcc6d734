/*
 * Turns JSON response text into model objects for init, login and order creation. Each method
 * reads a top-level boolean "result" and string "msg", and copies fields from the nested "data"
 * object only when result is true. Every exception is caught and printed, so callers never see
 * one. Init and login always return an object holding whatever was set before a failure. Order
 * parsing returns null on a failed response or text that is not JSON.
 */
package com.prinotro.sdk.base.utils;

import com.prinotro.sdk.base.model.InitResult;
import com.prinotro.sdk.base.model.LoginResult;
import com.prinotro.sdk.base.model.OrderInfo;

import org.json.JSONObject;

public class JsonParser {

	/**
	 * 融合版初始化
	 */
	public static InitResult parseInitMsg(String msg) {
		InitResult initResult = new InitResult();
		try {
			// Malformed text throws here. The catch below swallows it and returns initResult with
			// result false and every other field null.
			JSONObject jsonObject = new JSONObject(msg);
			boolean result = jsonObject.optBoolean("result");
			// Logged at INFO, so this line appears only after LogUtil.init(true) has lowered the
			// level.
			LogUtil.info("result====" + result);
			initResult.setResult(result);

			String message = jsonObject.optString("msg");
			initResult.setMsg(message);
			if (result) {
				// optJSONObject returns null when "data" is missing or not an object. The next
				// call then throws NullPointerException, and the catch leaves result true and msg
				// set with all data fields null.
				JSONObject dataObj = jsonObject.optJSONObject("data");
				initResult.setToken(dataObj.optString("token"));
				initResult.setSessid(dataObj.optString("sessid"));
				initResult.setQq(dataObj.optString("qq"));
				initResult.setPhone(dataObj.optString("phone"));
				initResult.setFpwd(dataObj.optString("fpwd"));
				initResult.setDscret(dataObj.optString("dscret"));
				initResult.setLibaofloat(dataObj.optString("libaofloat"));
				initResult.setUserfloat(dataObj.optString("userfloat"));
				initResult.setServicefloat(dataObj.optString("servicefloat"));
				initResult.setTuijianfloat(dataObj.optString("tuijianfloat"));
				initResult.setLibaonew(dataObj.optString("libaonew"));
				initResult.setServicenew(dataObj.optString("servicenew"));
				// The terms text comes from the key "agree", not "termsofservice".
				initResult.setTermsofservice(dataObj.optString("agree"));
				// An explicit false fallback keeps a missing flag off, matching the field defaults
				// in InitResult.
				initResult.setShiming(dataObj.optBoolean("shiming",false));
				initResult.setOnlinefloat(dataObj.optBoolean("onlinefloat",false));
	            initResult.setPayfloat(dataObj.optBoolean("payfloat",false));
			} else {
				LogUtil.warning("init fail>>>>msg" + message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return initResult;
	}
	/**
	 * 融合版登录
	 */
	public static LoginResult parseLogin(String msg) {
		LoginResult loginResult = new LoginResult();
		try {
			// Same flow as parseInitMsg: invalid JSON leaves loginResult unfilled, and a true
			// result with no data object stops after msg.
			JSONObject jsonObject = new JSONObject(msg);
			boolean result = jsonObject.optBoolean("result");
			loginResult.setResult(result);
			String message = jsonObject.optString("msg");
			loginResult.setMsg(message);
			if (result) {
				JSONObject dataObj = jsonObject.optJSONObject("data");
				loginResult.setGametoken(dataObj.optString("gametoken"));
				loginResult.setTime(dataObj.optString("time"));
				loginResult.setUid(dataObj.optString("uid"));
				loginResult.setUserurl(dataObj.optString("userurl"));
				loginResult.setOrderurl(dataObj.optString("orderurl"));
				loginResult.setUname(dataObj.optString("uname"));
				loginResult.setPwd(dataObj.optString("pwd"));
				loginResult.setLibaourl(dataObj.optString("libaourl"));
				// Key names differ from the setters. "service" and "tuijian" feed the url setters,
				// and "thirdLoginData" goes into extInfo.
				loginResult.setServiceurl(dataObj.optString("service"));
				loginResult.setTuijianurl(dataObj.optString("tuijian"));
				loginResult.setValid(dataObj.optString("valid"));
				loginResult.setGameurl(dataObj.optString("gameurl"));
				loginResult.setExtInfo(dataObj.optString("thirdLoginData"));
			} else {
				LogUtil.warning("login fail>>>>>>msg=" + message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loginResult;
	}
	/**
	 * 融合支付
	 */
	public static OrderInfo parseOrderInfo(String msg) {
		// Created only inside the success branch. Invalid JSON or result false returns null, so
		// callers must null-check.
		OrderInfo orderInfo = null;
		try {
			JSONObject jsonObject = new JSONObject(msg);
			boolean result = jsonObject.optBoolean("result");
			String message = jsonObject.optString("msg");
			if (result) {
				// Built before data is read, so a true result with no "data" object returns a
				// non-null order whose fields are all unset.
				orderInfo = new OrderInfo();
				JSONObject dataObj = jsonObject.optJSONObject("data");
				// optInt returns 0 when "payself" is missing or not numeric.
				orderInfo.setPayself(dataObj.optInt("payself"));
				orderInfo.setUid(dataObj.optString("uid"));
				orderInfo.setOrderId(dataObj.optString("orderid"));
				orderInfo.setPurl(dataObj.optString("purl"));
				// If "thirdPayData" is a nested JSON object, optString gives its JSON text for
				// later parsing.
				orderInfo.setExtInfo(dataObj.optString("thirdPayData"));
			} else {
				LogUtil.warning("create order fail msg:" + message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return orderInfo;
	}
}
