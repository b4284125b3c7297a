package com.evvavio.sdk;

import java.util.Properties;
import java.util.TreeMap;

/**
 * The SDK settings shipped in the assets, as PluginFactory loaded them.
 */
public class SDKParams {
	private Properties properties;

	public SDKParams(Properties properties) {
		this.properties = properties;
	}

	public boolean contains(String key) {
		return this.properties.containsKey(key);
	}

	/**
	 * Null when the key is absent.
	 */
	public String getString(String key) {
		return this.properties.getProperty(key);
	}

	/**
	 * Throws NumberFormatException when the key is absent or its value is not an integer.
	 */
	public int getInt(String key) {
		return Integer.parseInt(getString(key));
	}

	/**
	 * The settings in key order, with the app key hidden as getAppKey hides it.
	 */
	public String toString() {
		TreeMap map = new TreeMap(this.properties);
		if (map.containsKey("EVVAVIO_APPKEY"))
			map.put("EVVAVIO_APPKEY", "<hidden>");
		return map.toString();
	}
}
