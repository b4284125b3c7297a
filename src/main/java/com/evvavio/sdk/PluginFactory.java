package com.evvavio.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Loads the SDK settings from the assets and creates the plugins they name.
 */
public class PluginFactory {
	private static final String SETTINGS_FILE = "evvavio_sdk.properties";
	private static PluginFactory instance;
	private SDKParams sdkParams;

	public static PluginFactory getInstance() {
		if (instance == null) {
			instance = new PluginFactory();
		}
		return instance;
	}

	private PluginFactory() {
	}

	/**
	 * Reads the settings file. A missing or unreadable file is printed and leaves the settings
	 * empty, so every key reads as absent.
	 */
	public void loadPluginInfo(Context context) {
		Properties properties = new Properties();
		try {
			InputStream in = context.getAssets().open(SETTINGS_FILE);
			try {
				properties.load(new InputStreamReader(in, "UTF-8"));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.sdkParams = new SDKParams(properties);
	}

	public SDKParams getSDKParams(Context context) {
		if (this.sdkParams == null)
			loadPluginInfo(context);
		return this.sdkParams;
	}

	/**
	 * The application's meta-data, or null when it declares none.
	 */
	public Bundle getMetaData(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			return info.metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A new instance (public no-argument constructor) of the class that YHSDK's settings name under
	 * the key; null when they name none or the class cannot be created.
	 */
	public Object initPlugin(String key) {
		SDKParams params = YHSDK.getInstance().getSDKParams();
		if (params == null || !params.contains(key))
			return null;
		String className = params.getString(key);
		YHLogger.getInstance().setTesting(4086, 3, key + ": " + className);
		try {
			return Class.forName(className).newInstance();
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
		return null;
	}
}
