package com.prinotro.sdk.base.model;

import java.util.Properties;

/**
 * The settings read from the prinotro_game.properties asset. A missing key reads as null, 0 or
 * false.
 */
public class SdkParams {
	private final Properties mProperties;

	public SdkParams(Properties properties) {
		this.mProperties = properties;
	}

	public String getString(String key) {
		String value = mProperties.getProperty(key);
		return value == null ? null : value.trim();
	}

	public int getInt(String key) {
		try {
			return Integer.parseInt(getString(key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(getString(key));
	}
}
