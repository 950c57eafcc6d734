package com.selnelia.common;

import android.util.Base64;

import com.prinotro.sdk.base.utils.MyHttpUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The encoding of the game's login-server messages (Base64 of UTF-8) and their form POST.
 */
public class J8Util {

	public static String encodeString(String s) {
		return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	/** "" when s is not Base64, e.g. an "ERROR:" answer. */
	public static String decodeString(String s) {
		try {
			return new String(Base64.decode(s, Base64.NO_WRAP), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return "";
		}
	}

	/** The answer's body, or "ERROR:" and the code or reason. */
	public static String submitPostData(String url, Map<String, String> params, String encode) {
		return MyHttpUtils.submitForm(url, params, encode);
	}
}
