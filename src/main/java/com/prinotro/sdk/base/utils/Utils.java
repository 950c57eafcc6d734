package com.prinotro.sdk.base.utils;

import android.content.Context;

import com.prinotro.sdk.base.common.Constants;
import com.prinotro.sdk.base.model.SdkParams;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.json.JSONObject;

public class Utils {

	/**
	 * Reads the game settings from the prinotro_game.properties asset. A missing or unreadable
	 * file gives empty settings.
	 */
	public static SdkParams getSdkParams(Context context) {
		Properties properties = new Properties();
		try (InputStream is = context.getAssets().open(Constants.PROPERTIES_NAME)) {
			properties.load(new InputStreamReader(is, Constants.ENCODING_UTF8));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new SdkParams(properties);
	}

	/** 推广渠道，取自配置文件 */
	public static String getAgent(Context context) {
		String agent = getSdkParams(context).getString(Constants.AGENT);
		return agent == null ? "" : agent;
	}

	/**
	 * The runtime permissions to ask for, one a line in the prinotro_permission.txt asset. Null
	 * when the file is missing.
	 */
	public static List<String> getPermissionList(Context context) {
		try (InputStream is = context.getAssets().open(Constants.PERMISSION_FILE)) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, Constants.ENCODING_UTF8));
			List<String> permissions = new ArrayList<String>();
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() > 0) {
					permissions.add(line.trim());
				}
			}
			return permissions;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String hashMapToJson(HashMap<String, String> map) {
		return new JSONObject(map).toString();
	}
}
